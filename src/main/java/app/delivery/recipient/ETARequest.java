/*
 * Carries one ETA request record: id, ETA time, requested range, response time and reason, all
 * nullable, plus two selection indexes set later. etaTime and reason can be overwritten after
 * construction; id, range and response time cannot. Equality, hashing and toString cover the five
 * constructor fields, not the selection indexes. Being Serializable, it writes all seven fields,
 * indexes included, into a serialized copy.
 */
package app.delivery.recipient;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ETARequest implements Serializable {
  private Integer etaTime;
  private Integer id;
  private Integer reason;
  private String provideEtaRange;
  private String respondedAt;


  // Constructor
  public ETARequest(@Nullable Integer id, @Nullable Integer etaTime, @Nullable String provideEtaRange,
                    @Nullable String respondedAt, @Nullable Integer reason) {
    this.id = id;
    this.etaTime = etaTime;
    this.provideEtaRange = provideEtaRange;
    this.respondedAt = respondedAt;
    this.reason = reason;
  }

  @Nullable
  public final Integer getEtaTime() {return etaTime;}

  @Nullable
  public final Integer getId() {return id;}

  @Nullable
  public final String getProvideEtaRange() {
    return provideEtaRange;
  }

  @Nullable
  public final Integer getReason() {
    return reason;
  }

  @Nullable
  public final String getRespondedAt() {return respondedAt;}

  /**
   * The courier's not-yet-sent choice as positions in EtaRepository's time and reason options,
   * null when nothing is chosen; kept apart from the answer the server holds (etaTime, reason),
   * whose absence keeps the route row's ETA form open.
   */
  private Integer timeIndex;
  /**
   * Same lifecycle as timeIndex: null until set, and left out of equals and hashCode.
   */
  private Integer reasonIndex;

  @Nullable
  public final Integer getTimeIndex() {return timeIndex;}

  public final void setTimeIndex(@Nullable Integer index) {this.timeIndex = index;}

  @Nullable
  public final Integer getReasonIndex() {return reasonIndex;}

  public final void setReasonIndex(@Nullable Integer index) {this.reasonIndex = index;}

  /** The request's id, or -1 without one. */
  public final int getRequestType() {return id != null ? id : -1;}

  /** Non-null while the customer's ETA request is still open: the range they asked for. */
  @Nullable
  public final String getDeadline() {return provideEtaRange;}

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof ETARequest)) return false;
    ETARequest that = (ETARequest) o;
    // A request whose selection indexes differ from another's still counts as equal when the five
    // constructor fields match.
    return Intrinsics.areEqual(id, that.id) &&
        Intrinsics.areEqual(etaTime, that.etaTime) &&
        Intrinsics.areEqual(provideEtaRange, that.provideEtaRange) &&
        Intrinsics.areEqual(respondedAt, that.respondedAt) &&
        Intrinsics.areEqual(reason, that.reason);
  }

  /**
   * Recording an answer here changes equals and hashCode, so an instance already used as a hash
   * key would no longer be found under its old hash.
   */
  public final void setEtaTime(@Nullable Integer etaTime) {this.etaTime = etaTime;}

  public final void setReason(@Nullable Integer reason) {
    this.reason = reason;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0. For example, a request with only id 7 set hashes to 7 times 31 to
    // the fourth power, 6464647.
    int result = (id == null) ? 0 : id.hashCode();
    result = (31 * result) + (etaTime == null ? 0 : etaTime.hashCode());
    result = (31 * result) + (provideEtaRange == null ? 0 : provideEtaRange.hashCode());
    result = (31 * result) + (respondedAt == null ? 0 : respondedAt.hashCode());
    result = (31 * result) + (reason == null ? 0 : reason.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ETARequest(" +
        "id=" + id + ", " +
        "etaTime=" + etaTime + ", " +
        "provideEtaRange=" + provideEtaRange + ", " +
        "respondedAt=" + respondedAt + ", " +
        "reason=" + reason + ')';
  }
}
