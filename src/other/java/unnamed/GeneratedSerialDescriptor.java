/*
 * Describes the element layout of a generated serializable class. addElement fills names and
 * optional flags in index order, and the name-to-index map replaces its initial value once the
 * last slot is filled. Element serializers, type parameter descriptors and the hash are computed
 * lazily through DescriptorLazyInit in publication mode: concurrent first reads may compute twice,
 * but later reads share one value. Equality compares serial name, type parameters and each
 * element's name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

public class GeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
    /**
     * Index of the last added element; -1 until addElement first runs.
     */
    public int currentIndex;
    public final int elementCount;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final Object hashCodeValue;
    public final Object childDescriptors;
    public final String serialName;
    public final GeneratedSerializer owner;
    public final List[] elementAnnotations;
    public Object indexByName;
    public final Object typeParameterDescriptors;

    public GeneratedSerialDescriptor(String serialName, GeneratedSerializer owner, int elementCount) {
        this.serialName = serialName;
        this.owner = owner;
        this.elementCount = elementCount;
        this.currentIndex = -1;
        String[] names = new String[elementCount];
        for(int index = 0; index < elementCount; ++index) {
            // Placeholder for slots that addElement has not filled yet.
            names[index] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        int count = this.elementCount;
        this.elementAnnotations = new List[count];
        this.elementOptional = new boolean[count];
        this.indexByName = kotlin.collections.b.q();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        this.childDescriptors = kotlin.a.b(mode, new DescriptorLazyInit(this, 0));
        this.typeParameterDescriptors = kotlin.a.b(mode, new DescriptorLazyInit(this, 1));
        this.hashCodeValue = kotlin.a.b(mode, new DescriptorLazyInit(this, 2));
    }

    @Override
    public final int getElementIndex(String name) {
        Integer integer = (Integer)((Map)this.indexByName).get(name);
        // Names absent from the map give -3.
        return integer == null ? -3 : ((int)integer);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public ComposeUtils2 getKind() {
        return StructureKinds.classKind;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public boolean equals(Object object) {
        // Only another GeneratedSerialDescriptor can match. Elements are compared through their
        // child descriptors, which forces the lazy serializers on both sides.
        if(this != object) {
            if(object instanceof GeneratedSerialDescriptor) {
                SerialDescriptor other = (SerialDescriptor)object;
                String otherName = other.getSerialName();
                if(ComposeSupport.areEqual(this.serialName, otherName)) {
                    GeneratedSerialDescriptor otherDescriptor = (GeneratedSerialDescriptor)object;
                    // Type parameter arrays are compared element by element with Arrays.equals.
                    if(Arrays.equals((SerialDescriptor[])((LazyValue)this.typeParameterDescriptors).getValue(), (SerialDescriptor[])((LazyValue)otherDescriptor.typeParameterDescriptors).getValue())) {
                        int otherCount = other.getElementsCount();
                        int count = this.elementCount;
                        if(count == otherCount) {
                            for(int index = 0; index < count; ++index) {
                                if(!ComposeSupport.areEqual(this.getElementDescriptor(index).getSerialName(), other.getElementDescriptor(index).getSerialName()) || !ComposeSupport.areEqual(this.getElementDescriptor(index).getKind(), other.getElementDescriptor(index).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Set getSerialNames() {
        return ((Map)this.indexByName).keySet();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.a;
    }

    @Override
    public final List getElementAnnotations(int index) {
        List list = this.elementAnnotations[index];
        // A slot without annotations gives the empty list rather than null.
        return list == null ? EmptyList.a : list;
    }

    @Override
    public int hashCode() {
        return ((Number)((LazyValue)this.hashCodeValue).getValue()).intValue();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // Picks the serializer at index from the lazily built array and returns its descriptor.
        return ((KSerializer[])((LazyValue)this.childDescriptors).getValue())[index].getDescriptor();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    /**
     * Must be called at most elementCount times, in element order; one more call writes past the
     * arrays. Each call clears that slot's annotations.
     */
    public final void addElement(String name, boolean optional) {
        int index = this.currentIndex + 1;
        this.currentIndex = index;
        String[] names = this.elementNames;
        names[index] = name;
        this.elementOptional[index] = optional;
        this.elementAnnotations[index] = null;
        // The name index is built once the last element is added
        if(index == this.elementCount - 1) {
            HashMap map = new HashMap<>();
            int length = names.length;
            // Positions are put in order, so a repeated name maps to its last position; with three
            // elements the map is built on the third call, when index reaches 2.
            for(int position = 0; position < length; ++position) {
                map.put(names[position], position);
            }
            this.indexByName = map;
        }
    }

    @Override
    public String toString() {
        // Formats as the serial name and '(', then elements 0..elementCount-1 rendered by
        // ElementFormatter and separated by ", ", then ')'.
        return kotlin.collections.a.g0(MiscUtilKt.untilRange(0, this.elementCount), ", ", StringFormat.appendWith(new StringBuilder(), this.serialName, '('), ")", new ElementFormatter(this, 11), 0x18);
    }
}
