/*
 * Adapts an Android Parcel to VersionedParcel by writing each field as a block that starts with a
 * size int and a key int, and by reading fields back through a scan of those headers. beginField
 * records where each block starts in positions, writes a zero size placeholder and the key, and
 * the next beginField or an explicit endField goes back to fill in the real size. seekToField
 * walks the blocks from currentPosition, reading each header and jumping ahead by its size, until
 * it finds the wanted id, runs past endPosition, or meets an id that sorts after it. createChild
 * shares the parcel and the caches, but limits the nested reader to the current block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public class ParcelImpl extends VersionedParcel {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    public final SparseIntArray positions;
    /**
     * Offset of the next block header still to be read by seekToField; it starts at startPosition.
     */
    public int currentPosition;
    /**
     * Key of the field being written, or -1 when no field is open.
     */
    public int currentKey;
    /**
     * Id from the last header read by seekToField, or -1 before any header is read.
     */
    public int currentFieldId;

    @Override
    public void beginField(int key) {
        // Closes the previous field first, so each block's size is patched before a new header is
        // written.
        endField();
        currentKey = key;

        // The recorded offset is where the size placeholder sits, so endField can go back and
        // overwrite it.
        positions.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void endField() {
        // With currentKey at -1 nothing is open, so the first beginField skips the back-patching.
        if (currentKey >= 0) {
            final int key = currentKey;
            final int startPosition = positions.get(key);
            final int endPosition = parcel.dataPosition();
            // Go back and fill in the field's size placeholder
            parcel.setDataPosition(startPosition);
            // The size counts from the start of the header, so it includes the 8 header bytes; a
            // header at 100 with data ending at 124 stores 24.
            parcel.writeInt(endPosition - startPosition);
            // Restores the write position so later writes continue after the field rather than
            // over it.
            parcel.setDataPosition(endPosition);
        }
    }

    public ParcelImpl(Parcel p) {
        // Reads the parcel from its current position up to dataSize, with fresh empty caches.
        this(p, p.dataPosition(), p.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelImpl(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        positions = new SparseIntArray();
        // -1 marks that no field is open and no header has been read yet.
        currentKey = -1;
        currentPosition = 0;
        currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.currentPosition = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public VersionedParcel createChild() {
        // The child begins at the parcel's current position; if no header has been read yet it
        // keeps the parent's end, otherwise it stops at currentPosition, the start of the next
        // block.
        return new ParcelImpl(parcel, parcel.dataPosition(),
                currentPosition == startPosition ? endPosition : currentPosition,
                prefix + "  ",
                readCache, writeCache, parcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        // A negative length stands for null, matching the -1 that writeByteArray writes.
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Parcelables are loaded with this class's class loader.
        return parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public boolean seekToField(int fieldId) {
        while (true) {
            if (currentPosition >= endPosition) {
                // At the end of the range, the last header read decides the result.
                return currentFieldId == fieldId;
            }

            if (currentFieldId == fieldId) {
                return true;
            }

            // Fields are stored in the order of their ids as strings
            String currentFieldString = String.valueOf(currentFieldId);
            String fieldIdString = String.valueOf(fieldId);
            // Ids are compared as strings, so "10" sorts before "3" and the scan goes on, while
            // "5" is after "3" and stops it.
            if (currentFieldString.compareTo(fieldIdString) > 0) {
                return false;
            }

            parcel.setDataPosition(currentPosition);
            int size = parcel.readInt();
            currentFieldId = parcel.readInt();
            // Because the size includes the header, this lands on the next block's header, while
            // the parcel is left at the payload of the field just read.
            currentPosition += size;
        }
    }

    @Override
    public void writeBoolean(boolean val) {
        // Stored as an int, and readBoolean treats any nonzero value as true.
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }
}
