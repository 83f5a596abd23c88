/*
 * Holds one scanned image for a claim: its identity, category, page details and the file the
 * original image goes to, and lets it travel in a Parcel. writeToParcel writes only the original
 * file, the category and the position, in that order.
 */
package au.com.valdevan.features.claims.models;

import app.parcel.ParcelableCreatorFactory;
import app.storage.StoredFile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.m0_2;

import au.com.valdevan.domain.model.ClaimCategoryItem;

import java.util.UUID;

public class ImageScan implements Parcelable {
    public ClaimCategoryItem category;
    public String uuid;
    public boolean uploaded;
    public boolean scanned;
    public long timestamp;
    public int position;
    public StoredFile originalFile;
    /** Set when the claim's document check rejected this scan's group (not parcelled). */
    public boolean isRejected;

    public static final Parcelable.Creator<ImageScan> CREATOR = new ParcelableCreatorFactory(20);

    /**
     * Leaves every field at its default, so uuid, category and originalFile are null.
     */
    public ImageScan() {
    }

    public ImageScan(int position, ClaimCategoryItem category) {
        this.uuid = UUID.randomUUID().toString();
        this.uploaded = false;
        this.scanned = false;
        this.timestamp = 0;
        this.position = position;
        this.category = category;
        // The file name uses a second random UUID, independent of uuid, passed with original.jpg
        // to m0_2.j.
        this.originalFile = new StoredFile(m0_2.j(UUID.randomUUID().toString(), "original.jpg"));
    }

    public int imageSource;
    public boolean isImageFilterEnabled;
    public int pageHash;
    public int pageNumber;
    public int pageCount;

    /** A scan from a source (camera, gallery, a PDF's page: its document's hash, page number and page count). */
    public ImageScan(int imageSource, boolean isImageFilterEnabled, int pageHash, int pageNumber, int pageCount) {
        // Delegating first gives a new uuid and original file, position 0 and a null category; the
        // source fields are set afterwards.
        this(0, null);
        this.imageSource = imageSource;
        this.isImageFilterEnabled = isImageFilterEnabled;
        this.pageHash = pageHash;
        this.pageNumber = pageNumber;
        this.pageCount = pageCount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(originalFile, 0);
        parcel.writeParcelable(category, 0);
        parcel.writeInt(position);
    }
}
