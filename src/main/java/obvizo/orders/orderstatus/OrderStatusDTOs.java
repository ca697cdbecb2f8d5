/*
 * Defines the order status vocabularies exchanged as JSON, where each enum constant carries a wire
 * string, a display name and, in two of the enums, an active flag. Jackson writes each constant
 * through its toString wire string and reads it back through the matching case-insensitive
 * fromString lookup. Changes of progress status are checked against a shared transition table
 * keyed by the current status.
 */
package obvizo.orders.orderstatus;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

public interface OrderStatusDTOs {

    /**
     * Maps each current progress status to the statuses it may move to. Every OrderProgressStatus
     * constant has an entry, so lookups here never return null. CLOSED is terminal, and COMPLETED
     * may not be reapplied to itself, while NOT_STARTED and IN_PROGRESS may.
     */
    Map<OrderProgressStatus, List<OrderProgressStatus>> allowedStatusTransitionMap = new HashMap<>() {
        {
            put(OrderProgressStatus.NOT_STARTED, Arrays.asList(OrderProgressStatus.NOT_STARTED,
                    OrderProgressStatus.CANCELLED, OrderProgressStatus.IN_PROGRESS,
                    OrderProgressStatus.CLOSED, OrderProgressStatus.COMPLETED));
            put(OrderProgressStatus.IN_PROGRESS, Arrays.asList(OrderProgressStatus.IN_PROGRESS,
                    OrderProgressStatus.COMPLETED, OrderProgressStatus.CLOSED, OrderProgressStatus.CANCELLED));
            put(OrderProgressStatus.COMPLETED, Collections.singletonList(OrderProgressStatus.CLOSED));
            put(OrderProgressStatus.CANCELLED, Collections.singletonList(OrderProgressStatus.NOT_STARTED));
            put(OrderProgressStatus.CLOSED, Collections.emptyList());
        }
    };

    /**
     * String representation is same to  other query params & response fields<br>
     */
    @Getter
    @AllArgsConstructor
    enum UserInitiatedOrderStatus {

        NOT_REQUIRED("not_required", "NOT_REQUIRED", false);

        private final String status;
        private final String displayName;
        private final boolean isActive;

        /**
         * The serialized form is the lowercase status string, not the constant name.
         */
        @Override
        @JsonValue
        public String toString() {
            return status;
        }

        public static List<String> getActiveUserInitiatedOrderStatusFilter() {
            return Arrays.stream(UserInitiatedOrderStatus.values())
                    .filter(status -> !status.isActive())
                    .map(UserInitiatedOrderStatus::getStatus)
                    .collect(Collectors.toList());
        }
    }



    @Getter
    @AllArgsConstructor
    enum OrderProgressStatus {
        /**
         * String representation is same to other query params & response fields<br>
         */
        NOT_STARTED("not_started", "NOT STARTED", true), IN_PROGRESS("in_progress", "IN PROGRESS", true),
        COMPLETED("completed", "COMPLETED", true), CLOSED("closed", "CLOSED", true), CANCELLED(
                "cancelled", "CANCELLED", false);

        private final String status;
        private final String displayName;
        private final boolean isActive;

        @Override
        @JsonValue
        public String toString() {
            return status;
        }

        /**
         * Looks up the allowed targets for this status and compares them by identity. For example,
         * CANCELLED to NOT_STARTED gives true, but IN_PROGRESS to NOT_STARTED gives false. A null
         * argument never matches.
         */
        public boolean isStatusTransferAllowed(OrderProgressStatus status) {
            return allowedStatusTransitionMap.get(this)
                    .stream()
                    .anyMatch(allowedStatus -> allowedStatus == status);
        }

        /**
         * Matches the wire string ignoring case, so both "in_progress" and "IN_PROGRESS" give
         * IN_PROGRESS. Input with no match, including null, ends in NoSuchElementException from
         * get().
         */
        @JsonCreator
        public static OrderProgressStatus fromString(String s) {
            return Arrays.stream(OrderProgressStatus.values())
                    .filter(status -> status.status.equalsIgnoreCase(s))
                    .findFirst().get();
        }

        /**
         * Display names use spaces, so "in progress" matches IN_PROGRESS, but "in_progress" fails
         * with NoSuchElementException.
         */
        public static OrderProgressStatus fromDisplayName(String s) {
            return Arrays.stream(OrderProgressStatus.values())
                    .filter(status -> status.displayName.equalsIgnoreCase(s))
                    .findFirst().get();
        }

    }

    @Getter
    @AllArgsConstructor
    enum OrderFactoryAllocationStatus {
        /**
         * String representation is same to  other query params & response fields<br>
         */
        UNALLOCATED("UNALLOCATED", "Unallocated"), ALLOCATED("ALLOCATED", "Allocated");

        private final String asString;
        private final String displayName;


        /**
         * Case-insensitive like the progress lookup, so "allocated" resolves to ALLOCATED.
         * Unmatched input throws NoSuchElementException.
         */
        @JsonCreator
        public static OrderFactoryAllocationStatus fromString(String s) {
            return Arrays.stream(OrderFactoryAllocationStatus.values())
                    .filter(status -> status.asString.equalsIgnoreCase(s))
                    .findFirst().get();
        }

        public static OrderFactoryAllocationStatus fromDisplayName(String s) {
            return Arrays.stream(OrderFactoryAllocationStatus.values())
                    .filter(status -> status.displayName.equalsIgnoreCase(s))
                    .findFirst().get();
        }


        @Override
        @JsonValue
        public String toString() {
            return asString;
        }

    }
}
