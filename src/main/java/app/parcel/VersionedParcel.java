/*
 * Abstract format for parcels built from numbered fields: subclasses frame each value under an
 * integer id and supply the typed reads and writes, while the constructor keeps the three given
 * maps, from String to Method or Class.
 */
package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

/**
 * A parcel of numbered fields; subclasses say how fields are framed and values stored.
 */
public abstract class VersionedParcel {
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> parcelizerCache;

    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /**
     * Opens field key; ParcelImplTest writes ids in increasing order and calls endField once,
     * after the last field.
     */
    public abstract void beginField(int key);

    public abstract void endField();

    public abstract VersionedParcel createChild();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    /**
     * Returns false when fieldId is absent; in ParcelImplTest a miss on 4 still lets the next seek
     * find 5.
     */
    public abstract boolean seekToField(int fieldId);

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] b);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeString(String s);
}
