/*
 * Treats an Array as a list for serialization, with an ArrayList as the mutable builder in
 * between. Encoding reads the array through sizeOf and iterator. Decoding starts from emptyBuilder
 * or toBuilder, places elements with insert, and then calls toResult to copy the builder into a
 * new array whose runtime component type is the stored element class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayListSerializer(elementSerializer: KClass<*>, handler: NodeHandler) : ListLikeSerializer(handler) {
    override val descriptor: SerialDescriptor = ListDescriptor(handler.getMetadata(), 0)
    val elementSerializer: KClass<*>

    init {
        this.elementSerializer = elementSerializer
    }

    override fun emptyBuilder(): Any? {
        return ArrayList<Any?>()
    }

    override fun builderSize(builder: Any?): Int {
        return (builder as ArrayList<*>).size
    }

    override fun iterator(collection: Any?): Iterator<*> {
        return (collection as Array<Any?>).iterator()
    }

    override fun sizeOf(collection: Any?): Int {
        return (collection as Array<*>).size
    }

    override fun toBuilder(collection: Any?): Any? {
        return ArrayList((collection as Array<Any?>).asList())
    }

    override fun toResult(builder: Any?): Any? {
        val arrayList = builder as ArrayList<*>
        // The result array is typed with the element class
        val array = java.lang.reflect.Array.newInstance(elementSerializer.java, arrayList.size) as Array<Any?>
        // The target array already has the builder's exact size, so toArray fills it and returns
        // that same typed array instead of allocating another.
        return arrayList.toArray(array)
    }

    /**
     * The index must lie between 0 and the current size; later elements shift right, and an index
     * outside that range throws IndexOutOfBoundsException.
     */
    override fun insert(index: Int, builder: Any?, element: Any?) {
        (builder as ArrayList<Any?>).add(index, element)
    }
}
