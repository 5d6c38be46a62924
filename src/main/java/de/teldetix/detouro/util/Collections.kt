/*
 * Compares lists by key. subtractBy keeps elements whose key has no match in the other list, and
 * zipBy pairs each element with the first other element of equal key. diff combines them into
 * delete, insert and update sets, and with the default equalityCheck every matched pair counts as
 * an update.
 */
package de.teldetix.detouro.util

// Splits into elements only in this, elements only in other, and key-matched pairs that fail the equality check.
fun <T, U, V> Iterable<T>.diff(
    other: Iterable<U>,
    keySelector: (T) -> V,
    otherKeySelector: (U) -> V,
    equalityCheck: (T, U) -> Boolean = { _: T, _: U -> false }
) = Diff(
    delete = subtractBy(other, keySelector, otherKeySelector),
    insert = other.subtractBy(this, otherKeySelector, keySelector),
    update = zipBy(other, keySelector, otherKeySelector, ::Pair).filter { (a, b) -> !equalityCheck(a, b) }
)

fun <T, U, V, W> Iterable<T>.zipBy(
    other: Iterable<U>,
    keySelector: (T) -> V,
    otherKeySelector: (U) -> V,
    transform: (T, U) -> W
): List<W> {
    val result = mutableListOf<W>()
    for (element in this) {
        // Searches linearly for each element, so the cost grows with the product of both sizes,
        // and a duplicate key in other matches only its first occurrence.
        other.firstOrNull { keySelector(element) == otherKeySelector(it) }
            ?.let { result.add(transform(element, it)) }
    }
    return result.toList()
}

fun <T, U, V> Iterable<T>.subtractBy(
    other: Iterable<U>,
    keySelector: (T) -> V,
    otherKeySelector: (U) -> V
) = filter {
    val key = keySelector(it)
    other.none { key == otherKeySelector(it) }
}
