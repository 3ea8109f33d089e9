/*
 * Describes one carrier and, once resolveCarrierLinks runs, also a logo code, a logo image URL and
 * an optional help-link label and URL. These are chosen from the agency code, the sales code and
 * the codeShare and partner flags. The getters only return what that method stored, so they give
 * null or 0 until it has been called on a carrier with a non-null code. All nine fields, derived
 * ones included, travel through the Parcel, so a rebuilt Carrier keeps its resolved links without
 * another call.
 */
package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class Carrier implements Parcelable {

    public String name;
    public String code;
    public String displayName;
    public boolean codeShare;
    public boolean partner;

    private String logoCarrierCode;
    private String logoUrl;
    private int linkLabelRes;
    private String linkUrl;

    public Carrier(String name, String code, String displayName,
                   boolean codeShare, boolean partner) {
        this.name = name;
        this.code = code;
        this.displayName = displayName;
        this.codeShare = codeShare;
        this.partner = partner;
    }

    public String getLogoCarrierCode() {
        return this.logoCarrierCode;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public int getLinkLabelRes() {
        return this.linkLabelRes;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns early when code is null, leaving every derived field untouched. Example: agencyCode
     * "JAL", code "JTA" and salesCode "JTA" give logo code "JAL"; with any other sales code the
     * logo code stays "JTA"; code "RAC" keeps its own code; any other code under JAL gives "JAL".
     */
    public void resolveCarrierLinks(String agencyCode, String salesCode) {

        if (this.code == null) {
            return;
        }

        if (StringUtils.isEqual(agencyCode, "JAL")) {
            if (this.code.equals("RAC")) {
                this.logoCarrierCode = this.code;
            } else if (this.code.equals("JTA")) {
                if ("JTA".equals(salesCode)) {
                    this.logoCarrierCode = "JAL";
                } else {
                    this.logoCarrierCode = this.code;
                }
            } else {
                this.logoCarrierCode = "JAL";
            }
        } else {
            // Outside the JAL case a partner carrier shows its own logo and any other carrier
            // shows the agency's. For example, agency "ANA" with partner false gives logo code
            // "ANA".
            if (this.partner) {
                this.logoCarrierCode = this.code;
            } else {
                this.logoCarrierCode = agencyCode;
            }
        }

        // The logo code, after StringUtils.toNormalizedLowerCase, fills the single %s in the image
        // file name.
        this.logoUrl = String.format(
                "https://img.example/share/themes/rdp/images/"
                        + "rpprts__app_logo_%s.png",
                StringUtils.toNormalizedLowerCase(this.logoCarrierCode)
        );

        // codeShare is checked first, so a carrier that is both codeShare and partner gets only
        // the code-share link. If no inner branch matches, linkLabelRes and linkUrl keep whatever
        // they held before this call (0 and null on a fresh object).
        if (this.codeShare) {

            if (StringUtils.isEqual(agencyCode, "ANA")) {
                this.linkLabelRes = R.string.carrierANACodeShareLinkLabel;
                this.linkUrl = "https://faq.example/app/answers/detail/"
                        + "a_id/5899/";
            } else if (StringUtils.isEqual(agencyCode, "JAL")) {
                this.linkLabelRes = R.string.carrierJALCodeShareLinkLabel;
                this.linkUrl = "https://faq.example/app/answers/detail/"
                        + "a_id/31111";
            }

        } else if (this.partner) {

            if (StringUtils.isEqual(agencyCode, "ANA")) {
                this.linkLabelRes = R.string.carrierANAPartnerLinkLabel;
                this.linkUrl = "https://faq.example/app/answers/detail/"
                        + "a_id/31112";
            }

        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.displayName);
        // Booleans are written as ints 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(this.codeShare ? 1 : 0);
        dest.writeInt(this.partner ? 1 : 0);
        dest.writeString(this.logoCarrierCode);
        dest.writeString(this.logoUrl);
        dest.writeInt(this.linkLabelRes);
        dest.writeString(this.linkUrl);
    }

    protected Carrier(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.displayName = in.readString();
        this.codeShare = (in.readInt() != 0);
        this.partner = (in.readInt() != 0);
        this.logoCarrierCode = in.readString();
        this.logoUrl = in.readString();
        this.linkLabelRes = in.readInt();
        this.linkUrl = in.readString();
    }

    public static final Creator<Carrier> CREATOR = new Creator<Carrier>() {
        @Override
        public Carrier createFromParcel(Parcel source) {
            return new Carrier(source);
        }

        @Override
        public Carrier[] newArray(int size) {
            return new Carrier[size];
        }
    };
}
