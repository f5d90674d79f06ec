/*
 * Serializable value for one session: its id, the first session's id, an index and a start
 * timestamp. The four-field constructor builds it directly, while the mask constructor serves
 * deserialization and rejects input that lacks any field. equals, hashCode and toString all use
 * the same four fields.
 */
package unnamed;

@SerializableModel
public final class SessionDetails {
    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;
    public final String sessionId;

    public SessionDetails(int seenMask, String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        // all four fields must be present
        if (15 != (seenMask & 15)) {
            SerializationErrors.missingFields(seenMask, 15, SessionDetailsSerializer.INSTANCE.getMetadata());
            throw null;
        }
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object obj) {
        SessionDetails sessionDetails;
        if (this == obj) {
            return true;
        }
        // Both strings are compared through Checks.areEqual and the index by value; the first
        // mismatch returns false before the timestamp is checked.
        if (!(obj instanceof SessionDetails) || !Checks.areEqual(this.sessionId, (sessionDetails = (SessionDetails) obj).sessionId) || !Checks.areEqual(this.firstSessionId, sessionDetails.firstSessionId) || this.sessionIndex != sessionDetails.sessionIndex) {
            return false;
        }
        return this.sessionStartTimestampUs == sessionDetails.sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId's hash times 31, folds in firstSessionId and then sessionIndex
        // with 31, and adds the timestamp's hash.
        return Long.hashCode(this.sessionStartTimestampUs) + StringFormat.mixInt(this.sessionIndex, StringFormat.mixString(this.sessionId.hashCode() * 31, 31, this.firstSessionId), 31);
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ')';
    }
}
