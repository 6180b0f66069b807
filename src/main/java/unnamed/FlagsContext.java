/*
 * Value holder pairing a non-null Android Context with optional HermeticFileOverrides. Equality,
 * hashing and the text form are all built from both fields. equals accepts any FlagsContextBase
 * and compares through its getters, so another subclass holding equal values also compares equal.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    @Nullable
    public final HermeticFileOverrides hermeticOverrides;

    public FlagsContext(Context context,
                        @Nullable HermeticFileOverrides hermeticFileProvider) {

        // A null context is rejected here. The overrides may be null, and equals, hashCode and
        // toString each handle that case.
        if (context == null) {
            throw new NullPointerException("Null context");
        }
        this.context = context;
        this.hermeticOverrides = hermeticFileProvider;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    @Nullable
    public final HermeticFileOverrides getHermeticFileOverrides() {
        return this.hermeticOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlagsContextBase) {
            FlagsContextBase other = (FlagsContextBase) o;
            if (this.context.equals(other.getContext())) {
                HermeticFileOverrides overrides = this.hermeticOverrides;
                HermeticFileOverrides otherOverrides = other.getHermeticFileOverrides();
                if (overrides == null ? otherOverrides == null : overrides.equals(otherOverrides)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.context.hashCode();
        HermeticFileOverrides overrides = this.hermeticOverrides;
        // Mixes the two hashes using the constant 1000003. A null override contributes 0, so
        // context hash h gives (h ^ 1000003) * 1000003.
        return ((hashCode ^ 1000003) * 1000003) ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        String contextText = this.context.toString();
        // String.valueOf turns a null override into the text "null".
        String overridesText = String.valueOf(this.hermeticOverrides);
        // 46 is the length of the fixed text appended below (21 + 24 + 1), so the builder starts
        // large enough for the whole result.
        StringBuilder sb = new StringBuilder(contextText.length() + 46 + String.valueOf(overridesText).length());
        sb.append("FlagsContext{context=");
        sb.append(contextText);
        sb.append(", hermeticFileOverrides=");
        sb.append(overridesText);
        sb.append("}");
        return sb.toString();
    }

}
