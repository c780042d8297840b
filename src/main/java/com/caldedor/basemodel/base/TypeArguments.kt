package com.caldedor.basemodel.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The class given for [base]'s first type parameter somewhere above [cls], following type
 * variables through generic layers in between (e.g. BaseDanceFragment<VM, B>).
 */
internal fun firstTypeArgument(cls: Class<*>, base: Class<*>): Class<*>? {
    val resolved = HashMap<Type, Type>()
    var c: Class<*>? = cls
    while (c != null && c != base) {
        val sup = c.genericSuperclass
        if (sup is ParameterizedType) {
            (sup.rawType as Class<*>).typeParameters.zip(sup.actualTypeArguments)
                .forEach { (v, a) -> resolved[v] = resolved[a] ?: a }
        }
        c = c.superclass
    }
    return resolved[base.typeParameters[0]] as? Class<*>
}
