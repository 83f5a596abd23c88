/*
 * Uses an int array that doubles as it fills as a stack of single values, triples and quads, with
 * size as the next free offset; sort orders the stored triples by quicksort.
 */
package app.util

/**
 * A stack of integers.
 */
class IntStack @JvmOverloads constructor(capacity: Int = 10) {
    var data: IntArray = IntArray(capacity)
    var size: Int = 0

    fun pop(): Int {
        // Needs size > 0; on an empty stack the index becomes -1 and the array access throws.
        val l = --size
        return data[l]
    }

    fun push(value: Int) {
        val l = size
        val intArray = data

        if (l >= intArray.size) {
            data = intArray.copyOf(intArray.size * 2)
        }

        data[size++] = value
    }

    fun pushTriple(x: Int, y: Int, z: Int) {
        var l = size
        var intArray = data

        if (l + 3 >= intArray.size)
            data = intArray.copyOf(intArray.size * 2)

        intArray = data
        // Stores the first two values offset by z: pushTriple(2, 5, 3) appends 5, 8, 3.
        intArray[l] = x + z
        intArray[l + 1] = y + z
        intArray[l + 2] = z
        size = l + 3
    }

    fun pushQuad(x: Int, y: Int, z: Int, w: Int) {
        var l = size
        var intArray = data

        if (l + 4 >= intArray.size)
            data = intArray.copyOf(intArray.size * 2)

        intArray = data
        intArray[l] = x
        intArray[l + 1] = y
        intArray[l + 2] = z
        intArray[l + 3] = w
        size = l + 4
    }

    /**
     * Sorts the triples stored from offset [start] to offset [end] by their first value,
     * then by their second value.
     */
    fun sort(start: Int, end: Int) {
        // Offsets are those of each triple's first value and end is inclusive, so the triple at
        // end is the pivot; e.g. first values 4, 1, 3 at offsets 0, 3, 6 become 1, 3, 4 after one
        // pass.
        if (start < end) {
            var last = start - 3

            var index = start
            while (index < end) {
                if (data[index] < data[end] || data[index] == data[end] && data[index + 1] <= data[end + 1]) {
                    last += 3
                    swapEntries(last, index)
                }

                index += 3
            }

            swapEntries(last + 3, end)
            sort(start, last)
            sort(last + 3 + 3, end)
        }
    }

    fun swapEntries(x: Int, y: Int) {
        var tmp = data[x]
        data[x] = data[y]
        data[y] = tmp
        tmp = data[x + 1]
        data[x + 1] = data[y + 1]
        data[y + 1] = tmp
        tmp = data[x + 2]
        data[x + 2] = data[y + 2]
        data[y + 2] = tmp
    }
}
