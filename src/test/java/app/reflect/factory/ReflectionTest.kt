/*
 * Checks Reflection's two factories. createKotlinClass must return a KClass equal to Page::class,
 * with its simple name and its single constructor. renderLambdaType must render a one-argument
 * Lambda by its Java generic types.
 */
package app.reflect.factory

import kotlin.jvm.internal.Lambda
import org.junit.Assert.assertEquals
import org.junit.Test

class ReflectionTest {

    class Page

    @Test
    fun givesTheClassReferenceOfAKotlinClass() {
        val kClass = Reflection.createKotlinClass(Page::class.java)

        assertEquals(Page::class, kClass)
        assertEquals("Page", kClass.simpleName)
        // kotlin-reflect is on the test classpath, so the full factory answers what ClassReference cannot.
        assertEquals(1, kClass.constructors.size)
    }

    @Test
    fun lambdaTypeNameDropsTheFunctionsPackage() {
        // The arity of 1 passed to Lambda matches the one parameter of (String) -> Int, which
        // renders as Function1 with boxed Java type names.
        val length = object : Lambda<Int>(1), (String) -> Int {
            override fun invoke(text: String): Int = text.length
        }

        assertEquals("Function1<java.lang.String, java.lang.Integer>", Reflection.renderLambdaType(length))
    }
}
