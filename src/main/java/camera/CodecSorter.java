/*
 * Reorders a list of c2_2.e_2 entries by the class that each entry's s0_2 reports, but only when
 * the i0.a_2 lookup for e_2 was non-null when the sorter was built. sortByPriority hands each pair
 * to compareByPriority, which maps both entries through priorityOf and subtracts. When the lookup
 * was null, the list is left exactly as given.
 */
package camera;

import android.media.MediaCodec;

import androidx.camera.core.c0_2;

import b0.c1_2;

import d0.c2_2;
import d0.s0_2;

import i0.e_2;

import java.util.Collections;
import java.util.List;

public class CodecSorter {
    /**
     * Read once per instance, so the lookup result is fixed for the sorter's lifetime.
     */
    private final boolean quirkEnabled = i0.a_2.a(e_2.class) != null;

    // Lower values sort first; MediaCodec and c1_2 targets go last.
    private int priorityOf(s0_2 codecInfo) {
        Class codecSourceClass = codecInfo.e();
        if (codecSourceClass != MediaCodec.class && codecSourceClass != c1_2.class) {
            // Example: c0_2 yields 0 and ranks first; any other class that is neither MediaCodec
            // nor c1_2 yields 1.
            return codecSourceClass == c0_2.class ? 0 : 1;
        }
        return 2;
    }

    private int compareByPriority(c2_2.e_2 entryA, c2_2.e_2 entryB) {
        // Priorities only span 0 to 2, so the difference stays within -2..2; for example, c0_2
        // against MediaCodec gives 0 - 2 = -2, which puts the c0_2 entry first.
        return priorityOf(entryA.d()) - priorityOf(entryB.d());
    }

    public void sortByPriority(List list) {
        if (!quirkEnabled) {
            return;
        }
        // Collections.sort is stable, so entries with equal priority keep their original relative
        // order.
        Collections.sort(list, (c2_2.e_2 entryA, c2_2.e_2 entryB) -> CodecSorter.this.compareByPriority(entryA, entryB));
    }
}
