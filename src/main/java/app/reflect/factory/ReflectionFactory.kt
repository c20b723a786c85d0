/*
 * Gives reflection results without kotlin-reflect: a Java class becomes a ClassReference wrapper,
 * each callable or property reference comes back unchanged, and lambda names are built from Java
 * generic type data. Every method is open, so a subclass can replace any of them; Reflection does
 * this for the class and reference calls when kotlin-reflect loads, and keeps the lambda naming
 * here.
 */
package app.reflect.factory

import kotlin.SinceKotlin
import kotlin.jvm.internal.ClassReference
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

open class ReflectionFactory {
    /**
     * Each call wraps the given Java class in a new ClassReference.
     */
    open fun createKotlinClass(jClass: Class<*>): KClass<*> = ClassReference(jClass)

    /**
     * Takes the text of the first generic interface the lambda's class implements and strips the
     * 21-character "kotlin.jvm.functions." prefix, so
     * "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
     * "Function1<java.lang.String, kotlin.Unit>". If the class implements no generic interface,
     * reading index 0 throws.
     */
    @SinceKotlin("1.3")
    open fun getLambdaTypeName(function: FunctionBase<*>): String =
            function.javaClass.genericInterfaces[0].toString().let { type ->
                if (type.startsWith("kotlin.jvm.functions.")) type.substring(21) else type
            }

    @SinceKotlin("1.1")
    open fun renderLambdaType(lambda: Lambda<*>): String =
            getLambdaTypeName(lambda)

    /**
     * This and the methods below return the reference object itself, which already implements the
     * requested reflection interface.
     */
    open fun function(reference: FunctionReference): KFunction<*> = reference

    open fun property0(reference: PropertyReference0): KProperty0<*> = reference

    open fun property1(reference: PropertyReference1): KProperty1<*, *> = reference

    open fun property2(reference: PropertyReference2): KProperty2<*, *, *> = reference

    open fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = reference

    open fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = reference

    open fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> = reference
}
