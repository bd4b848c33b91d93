/*
 * Round trip through ParcelImpl: fields 1, 2, 3 and 5 are written and then read back by id,
 * skipping 2 and probing the missing ids 4 and 6.
 */
package app.parcel;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParcelImplTest {

    @Test
    public void fieldsAreReadBackByIdSkippingOthers() {
        Parcel parcel = Parcel.obtain();
        ParcelImpl writer = new ParcelImpl(parcel);
        writer.beginField(1);
        writer.writeInt(42);
        writer.beginField(2);
        writer.writeString("skipped");
        writer.beginField(3);
        writer.writeByteArray(null);
        writer.beginField(5);
        writer.writeByteArray(new byte[]{7, 8});
        // Only the last field is closed with endField; each earlier one is followed directly by
        // the next beginField.
        writer.endField();

        // Rewinds to the start so that a new ParcelImpl reads what the writer wrote.
        parcel.setDataPosition(0);
        ParcelImpl reader = new ParcelImpl(parcel);
        assertTrue(reader.seekToField(1));
        assertEquals(42, reader.readInt());
        assertTrue(reader.seekToField(3));
        // A null array is written and read back as null, not as an empty array.
        assertNull(reader.readByteArray());
        assertFalse(reader.seekToField(4));
        assertTrue(reader.seekToField(5));
        assertEquals(2, reader.readByteArray().length);
        assertFalse(reader.seekToField(6));
        parcel.recycle();
    }
}
