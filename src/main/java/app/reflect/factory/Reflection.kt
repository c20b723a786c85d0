package app.reflect.factory

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

/**
 * Single entry point; the factory is chosen once, when this object is initialized.
 */
object Reflection {
    // Uses the kotlin-reflect factory when it can be loaded, else the plain one
    val factory: ReflectionFactory = try {
        // The four caught failures all turn into null, which selects the plain factory. Any other
        // exception, including one thrown by the constructor, propagates and fails initialization.
        // The loaded factory extends Kotlin's own ReflectionFactory, so the class and reference
        // calls are handed on to it. Lambda names stay with the plain rendering, which
        // kotlin-reflect can't give for a Lambda object that was not compiled from a lambda.
        val full = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as kotlin.jvm.internal.ReflectionFactory
        object : ReflectionFactory() {
            override fun createKotlinClass(jClass: Class<*>): KClass<*> = full.createKotlinClass(jClass)
            override fun function(reference: FunctionReference): KFunction<*> = full.function(reference)
            override fun property0(reference: PropertyReference0): KProperty0<*> = full.property0(reference)
            override fun property1(reference: PropertyReference1): KProperty1<*, *> = full.property1(reference)
            override fun property2(reference: PropertyReference2): KProperty2<*, *, *> = full.property2(reference)
            override fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = full.mutableProperty0(reference)
            override fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = full.mutableProperty1(reference)
            override fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> = full.mutableProperty2(reference)
        }
    } catch (cause: ClassCastException) {
        null
    } catch (cause: ClassNotFoundException) {
        null
    } catch (cause: InstantiationException) {
        null
    } catch (cause: IllegalAccessException) {
        null
    } ?: ReflectionFactory()

    /**
     * One zero-length instance shared by all callers.
     */
    val emptyArray = arrayOf<KClass<*>>()

    /**
     * The factory is called but its result is discarded, so callers always get the original
     * reference back. The property methods below do the same.
     */
    fun function(reference: FunctionReference): KFunction<*> {
        factory.function(reference)
        return reference
    }

    /**
     * Unlike the reference methods, this and the lambda-name methods return the factory's own
     * result.
     */
    fun createKotlinClass(jClass: Class<*>): KClass<*> =
            factory.createKotlinClass(jClass)

    @SinceKotlin("1.3")
    fun getLambdaTypeName(function: FunctionBase<*>): String =
            factory.getLambdaTypeName(function)

    fun property2(reference: PropertyReference2): KProperty2<*, *, *> {
        factory.property2(reference)
        return reference
    }

    fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> {
        factory.mutableProperty0(reference)
        return reference
    }

    fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        factory.mutableProperty1(reference)
        return reference
    }

    fun property0(reference: PropertyReference0): KProperty0<*> {
        factory.property0(reference)
        return reference
    }

    fun property1(reference: PropertyReference1): KProperty1<*, *> {
        factory.property1(reference)
        return reference
    }

    @SinceKotlin("1.1")
    fun renderLambdaType(lambda: Lambda<*>): String =
            factory.renderLambdaType(lambda)

    fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> {
        factory.mutableProperty2(reference)
        return reference
    }
}
