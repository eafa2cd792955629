/*
 * Builds an enum serializer from parallel arrays. Constants, serial names and per-constant
 * annotations are matched by position. Each constant becomes one element of the descriptor, and
 * any class-level annotations are attached first.
 */
package serial.enums;

import java.lang.annotation.Annotation;

import collections.ArrayUtils;
import intrinsics.Intrinsics;
import serialization.Serializer;

public abstract class EnumDescriptors {
    public static final Serializer createEnumDescriptor(String serialName, Enum[] values, String[] names, Annotation[][] entryAnnotations, Annotation[] annotations) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(entryAnnotations, "entryAnnotations");
        // The descriptor is sized to the number of constants.
        GeneratedDescriptor descriptor = new EnumDescriptor(serialName, values.length);
        if (annotations != null) {
            for (Annotation annotation: annotations) {
                descriptor.addClassAnnotation(annotation);
            }
        }
        // i is the position shared by values, names and entryAnnotations. getOrNull returns null
        // past the end, so either side array may be shorter. Example: values [A, B] with names
        // ["a"] gives elements "a" and "B".
        int i = 0;
        for (Enum entry: values) {
            int i2 = i + 1;
            // Falls back to the constant's own name when no serial name is given
            String s = (String) ArrayUtils.getOrNull(names, i);
            if (s == null) {
                s = entry.name();
            }
            GeneratedDescriptor.addElement$default(descriptor, s, false, 2, null);
            // These annotations are added right after the element for the same position.
            Annotation[] entryAnnotationsOfEntry = (Annotation[]) ArrayUtils.getOrNull(entryAnnotations, i);
            if (entryAnnotationsOfEntry != null) {
                for (Annotation annotation2: entryAnnotationsOfEntry) {
                    descriptor.addElementAnnotation(annotation2);
                }
            }
            i = i2;
        }
        return new EnumSerializer(serialName, values, descriptor);
    }
}
