/*
 * Decides whether two declaration descriptors denote the same declaration, choosing the rule by
 * descriptor kind. areOverridingEqual and matchContainers call each other, climbing one containing
 * declaration per step. When either container is a ModuleDescriptor, the supplied predicate
 * decides instead. Callable members must also pass an OverridingUtil check in both directions.
 * areEqualTypes compares types only by equals.
 */
package app.overriding.check

import checker.TypeChecker
import descriptorimpl.NamedDescriptor
import descriptorimpl.PackageDescriptorImpl
import descriptors.CallableMemberDescriptor
import descriptors.CompileTimeConstant
import descriptors.DeclarationDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageDescriptor
import descriptors.ValueParameterDescriptor
import types.KotlinType

object OverridingChecker : TypeChecker {
    override fun areEqualTypes(type1: KotlinType, type2: KotlinType): Boolean {
        return type1 == type2
    }

    fun areOverridingEqual(a: DeclarationDescriptor?, b: DeclarationDescriptor?): Boolean {
        // The branches are tried in order: constants by value, parameters by container and index,
        // callable members by name, container and overridability, packages by qualified name, and
        // anything else by equals.
        return if (a is CompileTimeConstant<*> && b is CompileTimeConstant<*>) {
            (a as CompileTimeConstant<*>).getCompileTimeValue() == b.getCompileTimeValue()
        } else if (a is ValueParameterDescriptor && b is ValueParameterDescriptor) {
            // With INSTANCE_TWO as the fallback, parameters whose containers reach a module are
            // judged different.
            isSameParameter(a as ValueParameterDescriptor, b as ValueParameterDescriptor, AlwaysFalseFunction2.INSTANCE_TWO)
        } else if (a is CallableMemberDescriptor && b is CallableMemberDescriptor) {
            val a1: CallableMemberDescriptor = a as CallableMemberDescriptor
            val b1: CallableMemberDescriptor = b as CallableMemberDescriptor
            if (a1 == b1) {
                true
            } else if ((a1 as NamedDescriptor).getName() != (b1 as NamedDescriptor).getName()
                    || a1.getContainingDeclaration() == b1.getContainingDeclaration()
                    || DescriptorUtils.isLocal(a1)
                    || DescriptorUtils.isLocal(b1)
                    || !matchContainers(a1, b1, AlwaysFalseFunction2.INSTANCE_ONE)) {
                // Rejected when the names differ, when both sit in the same container (two
                // distinct members of one container never match), when either is local, or when
                // their containers do not match recursively.
                false
            } else {
                val fakeOverrideTypeChecker: EquivalenceAxiom = EquivalenceAxiom(a1, b1, 6, false)
                val overridingUtil: OverridingUtil = OverridingUtil(fakeOverrideTypeChecker)
                // both directions must report result code 1
                val result1: OverridingResult = overridingUtil.isOverridableBy(a1, b1, null, true)
                if (result1.getResult() == 1) {
                    // The reverse check runs only after the forward check has succeeded.
                    val result2: OverridingResult = overridingUtil.isOverridableBy(b1, a1, null, true)
                    if (result2.getResult() == 1) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        } else {
            // Both null gives true through equals, because null is not a PackageDescriptor. The
            // package branch needs both values to be PackageDescriptorImpl, otherwise the cast
            // throws ClassCastException. Distinct package instances with the same fqName count as
            // equal.
            if (a !is PackageDescriptor || b !is PackageDescriptor) {
                a == b
            } else {
                val a1: PackageDescriptorImpl = a as PackageDescriptorImpl
                val b1: PackageDescriptorImpl = b as PackageDescriptorImpl
                a1.fqName == b1.fqName
            }
        }
    }

    /**
     * Walkthrough: parameter 0 of f in class A and parameter 0 of f in class B are the same only
     * if f in A matches f in B through matchContainers. A differing index then rules them out.
     */
    fun isSameParameter(a: ValueParameterDescriptor, b: ValueParameterDescriptor, functionDescriptor: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean): Boolean {
        if (a == b) {
            return true
        } else if (a.getContainingDeclaration() == b.getContainingDeclaration()) {
            return false
        } else if (!matchContainers(a, b, functionDescriptor)) {
            return false
        } else {
            return if (a.getIndex() != b.getIndex()) false else true
        }
    }

    /**
     * Neither container a module means recursing into areOverridingEqual. Otherwise the consumer
     * alone decides, even if only one side is a module.
     */
    fun matchContainers(a: DeclarationDescriptor, b: DeclarationDescriptor, consumer: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean): Boolean {
        val containingDeclaration1: DeclarationDescriptor? = a.getContainingDeclaration()
        val containingDeclaration2: DeclarationDescriptor? = b.getContainingDeclaration()
        return if (containingDeclaration1 !is ModuleDescriptor && containingDeclaration2 !is ModuleDescriptor) {
            this.areOverridingEqual(containingDeclaration1, containingDeclaration2)
        } else {
            consumer.invoke(containingDeclaration1, containingDeclaration2)
        }
    }
}
