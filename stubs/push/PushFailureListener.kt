// Stands in for kotlin-reflect's ProtoBuf.Class as component/AppComponent's findClassData reads it.
package push

class PushFailureListener
