// Stands in for the class-found callback component/AppComponent's findClassData calls (kotlin-reflect).
package hooks

import names.ClassId

interface CheckOverride : (ClassId) -> Unit
