/*
 * Click listener for the permission-denied screen, with its action chosen by kind. Kind 0 calls
 * popBackStack on what z_2.a returns for the fragment. Any other kind opens this app's system
 * details settings through the host ClaimActivity, after first posting an event that records
 * whether scans already exist.
 */
package app.model.panel;

import app.claim.ClaimScreenHost;
import claim.SettingsOpenedWithScans;
import claim.SettingsOpenedWithoutScans;

import C8.z_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import au.com.valdevan.features.claims.ClaimActivity;
import au.com.valdevan.features.claims.ClaimAttachmentViewModel;
import au.com.valdevan.features.permissions.PermissionDeniedFragment;

public final class PermissionClickListener implements View.OnClickListener {
  public final int kind;
  public final PermissionDeniedFragment fragment;

  public PermissionClickListener(PermissionDeniedFragment permissionDeniedFragment, int i) {
    this.kind = i;
    this.fragment = permissionDeniedFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        PermissionDeniedFragment permissionDeniedFragment = this.fragment;
        z_2.a(permissionDeniedFragment).popBackStack();
        return;
      default:
        PermissionDeniedFragment permissionDeniedFragment2 = this.fragment;
        // deniedCallback must yield a ClaimScreenHost that is a ClaimActivity, or the cast on the
        // next line throws ClassCastException.
        ClaimScreenHost claimScreenHost = (ClaimScreenHost) permissionDeniedFragment2.deniedCallback.getValue();
        ClaimActivity claimActivity = (ClaimActivity) claimScreenHost;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI points the settings screen at this app's own entry, and the null
        // fragment is left out.
        Uri fromParts = Uri.fromParts("package", claimActivity.getPackageName(), (String) null);
        intent.setData(fromParts);
        ClaimAttachmentViewModel viewModel = claimActivity.getViewModel();
        int size = viewModel.existingScans.size();
        Object deniedAction;
        // Example: three existing scans post SettingsOpenedWithScans, and zero post
        // SettingsOpenedWithoutScans.
        if (size > 0) {
          deniedAction = SettingsOpenedWithScans.INSTANCE;
        } else {
          deniedAction = SettingsOpenedWithoutScans.INSTANCE;
        }
        MutableLiveData mutableLiveData = viewModel.mutableEvents;
        // postValue hands the event to the main thread asynchronously, so observers may receive it
        // after startActivity has run.
        mutableLiveData.postValue(deniedAction);
        claimActivity.startActivity(intent);
        return;
    }
  }
}
