// Stands in for kotlin-reflect's StorageManager, LockBasedStorageManager and MemoizedFunctionToNullable,
// as component/AppComponent's (Storage, ModuleModel) constructor and loadClass use them.
package storage

interface Storage

interface LockedStorage : Storage {
    fun <K, V> memoize(compute: (K) -> V): MemoFunction<K, V>
}

interface MemoFunction<K, V> : (K) -> V
