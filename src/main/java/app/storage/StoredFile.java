/*
 * Holds a file name and turns it into an absolute path inside the app data directory. path()
 * creates that directory first when it is absent. As a Parcelable, writeToParcel writes only
 * fileName, and CREATOR comes from ParcelableCreatorFactory(19).
 */
package app.storage;

import app.parcel.ParcelableCreatorFactory;
import app.support.FileUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class StoredFile implements Parcelable {
    public static final Parcelable.Creator<StoredFile> CREATOR = new ParcelableCreatorFactory(19);

    public String fileName;

    public StoredFile(String fileName) {
        this.fileName = fileName;
    }

    public final String path() {
        File path = new File(FileUtils.getAppDataPath());
        if (!path.exists()) {
            path.mkdir();
        }
        return new File(FileUtils.getAppDataPath(), this.fileName).getAbsolutePath();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
    }

    public StoredFile() {}
}
