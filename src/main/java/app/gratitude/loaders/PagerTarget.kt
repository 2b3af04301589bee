/*
 * Page-change requests emitted on a subject; the ordinals run in page order, one to five.
 */
package app.gratitude.loaders

/** The getting-started page a page change asks for, or FIVE to leave the pages. */
enum class PagerTarget {
    TO_FRAGMENT_ONE, TO_FRAGMENT_TWO, TO_FRAGMENT_THREE, TO_FRAGMENT_FOUR, TO_FRAGMENT_FIVE
}
