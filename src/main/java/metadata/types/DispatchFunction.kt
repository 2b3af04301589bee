/*
 * A single two-argument function class whose kind picks one of six bodies. Kind 0 records a
 * kotlin-to-JVM name mapping into a map. Kind 1 checks a pair of elements for equality, and kind 2
 * compares a member constructor with a substituted Java constructor. Kind 3 checks and counts
 * coroutine context elements against a collector's context, kind 4 picks a qualifier, and any
 * other kind gathers a type tree into a list. Each body casts target to the type it needs, so
 * target must match the chosen kind.
 */
package metadata.types

import annotations.AnnotationContext
import app.overriding.check.EquivalenceAxiom as Dispatcher
import app.overriding.check.OverrideChecker
import declarations.ConstructorElement
import declarations.DeclaredElement
import declarations.ElementBase
import descriptors.AnnotationDescriptor
import flows.ContextMap
import jobs.ParentLink
import jobs.TaskNode
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import qualifiers.QualifierInfo
import qualifiers.TypeQualifiers
import qualifiers.TypeWithQualifiers
import resolution.QualifierResolver
import scopes.ScopedTask
import shared.AnnotationResolver
import targets.QualifierTarget
import types.TypeModel
import types.TypeReplacement

/**
 * Several two-argument functions sharing one class; [kind] selects which body runs
 * and [target] holds the value that body works on.
 */
class DispatchFunction(val target: Any?, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun qualifierIfPresent(qualifiers: List<*>, qualifier: Any): Any? {
        // Returns the given qualifier as soon as one annotation resolves to non-null; for an empty
        // list it returns null.
        return if (qualifiers.any { (target as QualifierResolver).resolve(it as AnnotationDescriptor) != null }) qualifier else null
    }

    fun collectTypes(type: TypeModel, ownerContext: AnnotationContext) {
        // Each level's annotations are layered onto the parent context, and that extended context
        // is passed to the nested arguments.
        val context = AnnotationResolver.extend(ownerContext, type.annotations)
        val scope = context.defaultScope()
        val qualifiers = if (scope != null) {
            // Qualifiers are attached only when the default scope has a TYPE_USE entry; otherwise
            // the type is stored with null.
            val info = scope.qualifiersByTarget.get(QualifierTarget.TYPE_USE) as QualifierInfo?
            if (info != null) TypeQualifiers(info.state, null, false, info.enabled) else null
        } else {
            null
        }
        @Suppress("UNCHECKED_CAST")
        val result = target as ArrayList<TypeWithQualifiers>
        // Pre-order traversal: a type is added before its arguments. For example, Map<String, *>
        // yields Map, then String, then the star argument's type.
        result.add(TypeWithQualifiers(type, qualifiers))
        for (arg in type.arguments) {
            if (arg.isStarProjection()) {
                // A star projection is recorded without qualifiers and is not descended into.
                result.add(TypeWithQualifiers(arg.type, null))
                continue
            }
            collectTypes(arg.type, context)
        }
    }

    fun addMapping(kotlinSimpleName: String, javaInternalName: String) {
        val kotlinName = "kotlin/" + kotlinSimpleName
        val javaDescriptor = "L" + javaInternalName + ";"
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashMap<String, String>).put(kotlinName, javaDescriptor)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                addMapping(p1 as String, p2 as String)
                Unit
            }
            1 -> {
                val first = p1 as DeclaredElement
                val second = p2 as DeclaredElement
                val pair = target as Dispatcher
                // True only when the first argument equals the pair's first and the second equals
                // its second; swapped order gives false.
                first == pair.first as ElementBase && second == pair.second as ElementBase
            }
            2 -> {
                val member = p1 as ConstructorElement
                val javaConstructor = p2 as ConstructorElement
                // The Java constructor is substituted with target's replacement before the
                // comparison, and only a result of 1 counts as true.
                OverrideChecker.compare(member, javaConstructor.substitute(target as TypeReplacement)) == 1
            }
            3 -> {
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as ContextMap).context.get(key)
                // Job elements need their own check: an emitting job may be a descendant of the
                // collector's job rather than the same object.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent = element as Job?
                    // Walk up through scoped tasks until the collecting job or the root is reached
                    while (emissionParent != null) {
                        if (emissionParent === collectJob || emissionParent !is ScopedTask) {
                            break
                        }
                        // The walk climbs through ScopedTask parents only, and it stops at the
                        // collector's job, at a non-ScopedTask, or at a null parent.
                        val handle = TaskNode.parentHandle.get(emissionParent as TaskNode) as ParentLink?
                        emissionParent = handle?.parent
                    }
                    // Throws when the walk ends anywhere other than the collector's job; a null
                    // job on both sides passes.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString())
                    }
                    // The Job is counted only when the collector has one; for example, count 2
                    // becomes 3.
                    if (collectJob != null) count + 1 else count
                } else {
                    // Any other element must be the same instance as the collector's; a mismatch
                    // returns the Int.MIN_VALUE sentinel instead of a count.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
            4 -> qualifierIfPresent(p1 as List<*>, p2 as Any)
            else -> {
                // Every kind other than 0 to 4 lands here, so target must be an ArrayList.
                collectTypes(p1 as TypeModel, p2 as AnnotationContext)
                Unit
            }
        }
    }
}
