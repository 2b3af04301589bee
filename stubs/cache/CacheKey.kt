// Stands in for kotlin-reflect's SourceElement as component/AppComponent's createCache takes it.
package cache

class CacheKey
