package au.com.valdevan.features.card.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card order flow hands its support option back in the result intent, through a parcel. */
@RunWith(RobolectricTestRunner.class)
public class SupportOptionResultTest {

    @Test
    public void supportOptionSurvivesTheResultParcel() {
        Intent sent = new Intent().putExtra("order_card_result_screen", (Parcelable) NewOrderCardActivity.SupportOption.MEMBER_DETAILS);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        received.setExtrasClassLoader(NewOrderCardActivity.SupportOption.class.getClassLoader());

        assertEquals(NewOrderCardActivity.SupportOption.MEMBER_DETAILS,
                received.getParcelableExtra("order_card_result_screen"));
    }
}
