/*
 * ParcelCreator's kinds on parcels laid out with ParcelWriter, and ExtendedSizeRequest.
 */
package unnamed;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Size;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest
{
    /**
     * The fields go inside one outer field written with id 20293; the parcel is rewound to 0 so
     * the creator reads from the start.
     */
    private static Object read(int kind, Consumer<Parcel> fields)
    {
        Parcel p = Parcel.obtain();
        int start = ParcelWriter.beginField(20293, p);
        fields.accept(p);
        ParcelWriter.endField(start, p);
        p.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(p);
    }

    private static void putInt(Parcel p, int id, int value)
    {
        // A header of id and length 4, then the int, matching how a four-byte field is read.
        ParcelWriter.writeHeader(p, id, 4);
        p.writeInt(value);
    }

    private static void putStrings(Parcel p, int count)
    {
        // Ids run from 1 to count, with values "s1", "s2" and so on, so every field is written in
        // id order.
        for (int id = 1; id <= count; id++)
        {
            ParcelWriter.writeString(p, id, "s" + id);
        }
    }

    @Test
    public void emptyObjectsKeepDefaultsAndMatchNewArray()
    {
        for (int kind = 0; kind <= 11; kind++)
        {
            // Field id 99 is unknown to every kind and is skipped, so each kind 0 through 11 still
            // builds an object of the class its newArray uses.
            Object read = read(kind, p -> putInt(p, 99, 5));
            assertEquals(read.getClass(), new ParcelCreator(kind).newArray(2).getClass().getComponentType());
        }
        // An ApiFeature with no fields keeps durationSeconds at -1.
        assertEquals(-1, ((ApiFeature) read(5, p -> { })).durationSeconds);
        ServiceRequest request = (ServiceRequest) read(11, p -> { });
        // An empty kind-11 read gives an empty extras bundle and the shared default scope and
        // feature arrays.
        assertTrue(request.extras.isEmpty());
        assertSame(ServiceRequest.DEFAULT_SCOPES, request.scopes);
        assertSame(ServiceRequest.DEFAULT_FEATURES, request.apiFeatures);
        // Field 7 with length 0 makes extras null rather than an empty bundle.
        assertNull(((ServiceRequest) read(11, p -> ParcelWriter.writeHeader(p, 7, 0))).extras);
    }

    @Test
    public void kindsReadTheirFields()
    {
        IndexedFloatArray k0 = (IndexedFloatArray) read(0, p ->
        {
            int start = ParcelWriter.beginField(1, p);
            p.writeFloatArray(new float[]{1.5f});
            ParcelWriter.endField(start, p);
            putInt(p, 2, 4);
            putInt(p, 3, 1);
        });
        assertArrayEquals(new float[]{1.5f}, k0.breedGeneVector, 0);
        assertEquals(4, k0.dominantBreedIndex);
        // Field 3 holds 1, which reads as true.
        assertTrue(k0.isActivityOpen);
        assertNull(((FloatArrayValue) read(1, p ->
        {
            int start = ParcelWriter.beginField(1, p);
            p.writeFloatArray(new float[]{2});
            ParcelWriter.endField(start, p);
            // A second field 1 with length 0 replaces the earlier array, leaving traitsVector
            // null.
            ParcelWriter.writeHeader(p, 1, 0);
        })).traitsVector);
        StringRecord k2 = (StringRecord) read(2, p -> putStrings(p, 7));
        assertEquals("s1 s2 s3 s4 s5 s6 s7", String.join(" ", k2.name, k2.targetUserId, k2.avatarUrl,
                k2.tomId, k2.id, k2.color, k2.name7));
        CodedString k3 = (CodedString) read(3, p ->
        {
            putInt(p, 1, 1);
            // Field 1 is written twice; the later value, 8, is the one kept.
            putInt(p, 1, 8);
            ParcelWriter.writeString(p, 2, "x");
        });
        assertEquals(8 + "x", k3.id + k3.identifier);
        StringPair k4 = (StringPair) read(4, p -> putStrings(p, 2));
        KeyValuePair k6 = (KeyValuePair) read(6, p -> putStrings(p, 2));
        TypedStringPair k7 = (TypedStringPair) read(7, p ->
        {
            putStrings(p, 2);
            putInt(p, 3, 9);
        });
        assertEquals("s1s2s1s2s1s29", k4.id + k4.name + k6.id + k6.name + k7.id + k7.name + k7.attrType);
        CountsRecord k8 = (CountsRecord) read(8, p ->
        {
            for (int id = 1; id <= 4; id++)
            {
                putInt(p, id, id);
            }
            ParcelWriter.writeHeader(p, 5, 8);
            // Field 5 has an eight-byte header and 2^40, a value outside int range, so id is read
            // as a long.
            p.writeLong(1L << 40);
        });
        assertEquals("1234" + (1L << 40), "" + k8.stateCode + k8.poixCount + k8.tomSkillLevel + k8.skillTimer + k8.id);

        ApiFeature feature = new ApiFeature(60, "t", 3);
        ConfigData config = new ConfigData(new RootConfig(), true, true, new int[]{1}, 5, new int[]{2, 3});
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        ConnectionInfo k9 = (ConnectionInfo) read(9, p ->
        {
            int start = ParcelWriter.beginField(1, p);
            p.writeBundle(bundle);
            ParcelWriter.endField(start, p);
            // Field 2 is a typed array of one ApiFeature, and field 4 is a nested ConfigData, so
            // the whole object tree is read back.
            ParcelWriter.writeTypedArray(p, 2, new ApiFeature[]{feature}, 0);
            putInt(p, 3, 2);
            ParcelWriter.writeParcelable(p, 4, config, 0);
        });
        assertEquals("v", k9.extras.getString("k"));
        assertEquals(60 + "t" + 3, k9.features[0].durationSeconds + k9.features[0].time + k9.features[0].id);
        assertEquals(2, k9.status);
        ConfigData k10 = k9.configData;
        assertNotNull(k10.questionnaires);
        assertTrue(k10.isChoiceQuestion && k10.isChecked);
        assertArrayEquals(new int[]{1}, k10.skillTimer);
        assertEquals(5, k10.choiceSkillLevel);
        assertArrayEquals(new int[]{2, 3}, k10.attrTypes);
    }

    @Test
    public void serviceRequestRoundTrip()
    {
        Binder binder = new Binder();
        Account account = new Account("a", "t");
        ApiFeature[] features = {new ApiFeature(1, "f", 2)};
        // The seventh argument, extras, is null, and it comes back as an empty bundle.
        ServiceRequest sent = new ServiceRequest(1, 2, 3, "pkg", binder, new Scope[]{new Scope("s")}, null,
                account, features, new ApiFeature[0], true, 13, true, "tag");
        Parcel p = Parcel.obtain();
        sent.writeToParcel(p, 0);
        p.setDataPosition(0);
        ServiceRequest got = (ServiceRequest) ServiceRequest.CREATOR.createFromParcel(p);
        assertEquals("1 2 3 pkg 13 true true tag", got.version + " " + got.serviceId + " " + got.clientVersion + " "
                + got.packageName + " " + got.requestCode + " " + got.requiresSignIn + " " + got.attributionEnabled
                + " " + got.attributionTag);
        // Inside one process, the binder read from the parcel is the same object that was written.
        assertSame(binder, got.binder);
        assertArrayEquals(sent.scopes, got.scopes);
        assertTrue(got.extras.isEmpty());
        assertEquals(account, got.account);
        assertEquals("f", got.features[0].time);
        assertEquals(0, got.apiFeatures.length);
    }

    @Test
    public void extendedSizeRequest()
    {
        Size size = new Size(4, 3);
        ExtraConfig extra = new ExtraConfig() { };
        ExtendedSizeRequest request = new ExtendedSizeRequest(size, 7, "id", extra, null, null, null, null,
                Collections.emptyList());
        // The request keeps the very size and extra-config objects it was given.
        assertSame(size, request.size);
        assertSame(extra, request.extraConfig);
        assertEquals(7 + "id" + "[]", request.i + request.id + request.list);
        // Passing null for size, id, extra config and list throws NullPointerException.
        assertThrows(NullPointerException.class,
                () -> new ExtendedSizeRequest(null, 0, null, null, null, null, null, null, null));
    }
}
