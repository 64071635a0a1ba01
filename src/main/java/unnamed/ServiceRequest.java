/*
 * A service request as ParcelCreator writes and reads it (every kind outside 0 to 10); each field
 * holds the Parcel field of the same id.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Holds a service request as one final field per Parcel field; writing goes through the static
 * ParcelCreator.writeToParcel, and reading goes through the shared CREATOR built for kind 11. The
 * class itself carries the values between the two and does no checking of its own.
 */
public final class ServiceRequest implements Parcelable
{
    /**
     * Android finds a Parcelable's reader through this static field named CREATOR, and kind 11
     * picks the ServiceRequest branch, one of the kinds outside 0 to 10.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(11);

    // What a reader keeps when fields 6, 10 or 11 are absent.
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final ApiFeature[] DEFAULT_FEATURES = new ApiFeature[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final ApiFeature[] features;
    public final ApiFeature[] apiFeatures;
    public final boolean requiresSignIn;
    public final int requestCode;
    public final boolean attributionEnabled;
    public final String attributionTag;

    /**
     * Every argument is stored as given, and the arrays and the Bundle are not copied. A caller
     * that changes scopes, features or extras later also changes this request.
     */
    public ServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder,
                          Scope[] scopes, Bundle extras, Account account, ApiFeature[] features,
                          ApiFeature[] apiFeatures, boolean requiresSignIn, int requestCode,
                          boolean attributionEnabled, String attributionTag)
    {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.apiFeatures = apiFeatures;
        this.requiresSignIn = requiresSignIn;
        this.requestCode = requestCode;
        this.attributionEnabled = attributionEnabled;
        this.attributionTag = attributionTag;
    }

    @Override
    public int describeContents()
    {
        // Zero says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flags pass through unchanged to the shared writer.
        ParcelCreator.writeToParcel(this, dest, flags);
    }
}
