/*
 * Passes a simple type, arity and nullability straight to TypeWrapper.
 */
package type.qualifiers

import types.SimpleType
import app.types.TypeWrapper

class DefaultedType constructor(
    type: SimpleType,
    arity: Int,
    nullable: Boolean
) : TypeWrapper(type, arity, nullable)
