/*
 * Decodes an encoded polyline string into LatLng points. Each point is a latitude delta followed
 * by a longitude delta, and the deltas add up into running totals that are scaled by 1e-5.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class PolylineDecoder {
    public static List<LatLng> decodePolyline(String encoded) {
        int length = encoded.length();
        int lng = 0;
        ArrayList points = new ArrayList();
        int index = 0;
        int lat = 0;
        // An empty string gives an empty list.
        while (index < length) {
            int shift = 0;
            // Starting at 1 and adding chunk = char - 64 matches the usual offset-63 decode. For
            // example, 'A' gives result 2 and so a delta of +1, while '@' gives result 1 and so a
            // delta of -1.
            int result = 1;
            while (true) {
                int next = index + 1;
                int chunk = (encoded.charAt(index) - '?') - 1;
                result += chunk << shift;
                shift += 5;
                index = next;
                // A chunk of 31 or more means another chunk follows for the same value.
                if (chunk < 31)
                    break;
            }
            // Odd results are negative: the low bit is dropped and the rest is inverted with ~.
            if ((result & 1) != 0)
                result = ~(result >> 1);
            else
                result >>= 1;
            lat += result;
            int position = index;
            int lngResult = 1;
            int lngShift = 0;
            while (true) {
                index = position + 1;
                int lngChunk = (encoded.charAt(position) - '?') - 1;
                lngResult += lngChunk << lngShift;
                lngShift += 5;
                if (lngChunk < 31)
                    break;
                position = index;
            }
            if ((lngResult & 1) != 0)
                lngResult = ~(lngResult >> 1);
            else
                lngResult >>= 1;
            lng += lngResult;
            points.add(new LatLng(lat * 1.0E-5d, lng * 1.0E-5d));
        }
        return points;
    }
}
