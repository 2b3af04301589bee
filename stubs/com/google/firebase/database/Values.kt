// In-process stand-in for the Firebase Realtime Database's value handling (paths, ordering, conversion
// to and from the app's classes), used by the stand-ins in this package; not the real SDK.
package com.google.firebase.database

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.TreeMap

internal object Values {
    /** Keys that are 32-bit integers first, by number; then the rest as strings. */
    val keyOrder = Comparator<String> { a, b ->
        val x = a.toIntOrNull()
        val y = b.toIntOrNull()
        when {
            x != null && y != null -> x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }

    fun segments(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    fun at(node: Any?, path: List<String>): Any? = path.fold(node) { n, key -> (n as? Map<*, *>)?.get(key) }

    /** A copy of [node] with [value] at [path]; maps left empty disappear. */
    fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val map = TreeMap<String, Any>(keyOrder)
        if (node is Map<*, *>) @Suppress("UNCHECKED_CAST") map.putAll(node as Map<String, Any>)
        val child = put(map[path[0]], path.drop(1), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return map.ifEmpty { null }
    }

    private fun rank(v: Any?) = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        else -> 4
    }

    /** Missing, then false, true, numbers, strings, objects. */
    fun compare(a: Any?, b: Any?): Int {
        val byRank = rank(a).compareTo(rank(b))
        return when {
            byRank != 0 -> byRank
            a is Boolean -> a.compareTo(b as Boolean)
            a is Long && b is Long -> a.compareTo(b)
            a is Number -> a.toDouble().compareTo((b as Number).toDouble())
            a is String -> a.compareTo(b as String)
            else -> 0
        }
    }

    /** What setValue takes, as stored: whole numbers become Long, others Double; lists become maps
     *  keyed 0, 1, 2...; other objects become maps of their public getters and fields. */
    fun toNode(value: Any?): Any? = when (value) {
        // Firebase throws for a Char, an array or a map whose keys are not strings; here they are
        // stored as a string, an indexed map and a map of stringified keys.
        null -> null
        is String, is Boolean -> value
        is Double, is Float -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> tree(value.entries.map { it.key.toString() to it.value })
        is Collection<*> -> tree(value.mapIndexed { i, v -> i.toString() to v })
        is Array<*> -> tree(value.mapIndexed { i, v -> i.toString() to v })
        else -> tree(readers(value.javaClass).map { (name, read) -> name to read(value) })
    }

    private fun tree(pairs: List<Pair<String, Any?>>): Any? {
        val map = TreeMap<String, Any>(keyOrder)
        for ((key, v) in pairs) toNode(v)?.let { map[key] = it }
        return map.ifEmpty { null }
    }

    private fun readers(cls: Class<*>): Map<String, (Any) -> Any?> {
        val found = LinkedHashMap<String, (Any) -> Any?>()
        for (m in cls.methods) {
            if (Modifier.isStatic(m.modifiers) || m.parameterCount != 0 || m.isBridge || m.declaringClass == Any::class.java) continue
            val isBoolean = m.returnType == Boolean::class.javaPrimitiveType || m.returnType == Boolean::class.javaObjectType
            val name = when {
                m.name.length > 3 && m.name.startsWith("get") && m.returnType != Void.TYPE -> m.name.substring(3)
                m.name.length > 2 && m.name.startsWith("is") && isBoolean -> m.name.substring(2)
                else -> continue
            }
            found[name.replaceFirstChar { it.lowercaseChar() }] = { m.invoke(it) }
        }
        for (f in cls.fields) {
            if (!Modifier.isStatic(f.modifiers) && !Modifier.isTransient(f.modifiers)) found.putIfAbsent(f.name) { f.get(it) }
        }
        return found
    }

    /** The stored form as the SDK hands it out: HashMap, or ArrayList for keys 0, 1, 2... */
    fun toPlain(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        val indexes = node.keys.map { (it as String).toIntOrNull()?.takeIf { i -> i >= 0 } }
        if (indexes.all { it != null } && indexes.maxOf { it!! } < 2 * node.size) {
            val list = ArrayList<Any?>()
            for ((i, v) in node.values.withIndex()) {
                while (list.size < indexes[i]!!) list.add(null)
                list.add(toPlain(v))
            }
            return list
        }
        return node.entries.associateTo(HashMap<String, Any?>()) { it.key as String to toPlain(it.value) }
    }

    /** [value] in its plain form, as an instance of [type]. */
    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        val cls = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is WildcardType -> return convert(value, type.upperBounds[0])
            else -> Any::class.java
        }
        val argument = { i: Int -> (type as? ParameterizedType)?.actualTypeArguments?.get(i) ?: Any::class.java }
        val fail = { throw IllegalArgumentException("Cannot convert a ${value.javaClass.simpleName} to ${cls.name}") }
        return when {
            cls == Any::class.java -> value
            cls == String::class.java -> value as? String ?: fail()
            cls.kotlin.javaObjectType == Boolean::class.javaObjectType -> value as? Boolean ?: fail()
            cls.isPrimitive || Number::class.java.isAssignableFrom(cls) -> number(value as? Number ?: fail(), cls)
            cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail()
            cls.isAssignableFrom(ArrayList::class.java) ->
                (value as? List<*> ?: fail()).mapTo(ArrayList()) { convert(it, argument(0)) }
            cls.isAssignableFrom(HashMap::class.java) ->
                (value as? Map<*, *> ?: fail()).entries.associateTo(HashMap()) { it.key to convert(it.value, argument(1)) }
            else -> toObject(value as? Map<*, *> ?: fail(), cls)
        }
    }

    private fun number(n: Number, cls: Class<*>): Number = when (cls.kotlin.javaObjectType) {
        // Numbers outside the target's range are narrowed here without error; Firebase throws for
        // a value outside the int range.
        Int::class.javaObjectType -> n.toInt()
        Long::class.javaObjectType -> n.toLong()
        Double::class.javaObjectType -> n.toDouble()
        Float::class.javaObjectType -> n.toFloat()
        // Firebase will not read into short or byte properties and throws; here the number is
        // narrowed.
        Short::class.javaObjectType -> n.toShort()
        Byte::class.javaObjectType -> n.toByte()
        else -> n
    }

    /** Keys without a setter or field are left out; a Kotlin val is set through its field. */
    private fun toObject(map: Map<*, *>, cls: Class<*>): Any {
        val constructor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException("${cls.name} has no constructor without arguments")
        }
        val target = constructor.apply { isAccessible = true }.newInstance()
        for ((key, v) in map) {
            val name = key as String
            val capitalized = name.replaceFirstChar { it.uppercaseChar() }
            val setter = cls.methods.firstOrNull { it.name == "set$capitalized" && it.parameterCount == 1 && !Modifier.isStatic(it.modifiers) }
            if (setter != null) {
                setter.invoke(target, convert(v, setter.genericParameterTypes[0]))
                continue
            }
            // Private fields are written here; Firebase uses only setters and public fields, so a
            // Kotlin val without either stays at its default there.
            val field = generateSequence<Class<*>>(cls) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .firstOrNull { (it.name == name || it.name == "is$capitalized") && !Modifier.isStatic(it.modifiers) }
            field?.apply { isAccessible = true }?.set(target, convert(v, field.genericType))
        }
        return target
    }
}
