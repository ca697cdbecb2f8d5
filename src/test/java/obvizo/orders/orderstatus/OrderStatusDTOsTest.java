/*
 * Tests the three order status enums: which progress moves are allowed, how each status is written
 * to and read from JSON, how lookup by name fails, and the user-initiated status filter.
 */
package obvizo.orders.orderstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.NoSuchElementException;

import obvizo.orders.orderstatus.OrderStatusDTOs.OrderFactoryAllocationStatus;
import obvizo.orders.orderstatus.OrderStatusDTOs.OrderProgressStatus;
import obvizo.orders.orderstatus.OrderStatusDTOs.UserInitiatedOrderStatus;
import org.junit.jupiter.api.Test;

class OrderStatusDTOsTest {

    /**
     * One mapper with default settings, so the JSON forms checked come from the enum types
     * themselves.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void progressMovesFollowTheTransitionMap() {
        assertTrue(OrderProgressStatus.COMPLETED.isStatusTransferAllowed(OrderProgressStatus.CLOSED));
        // Moves are directional: COMPLETED may go to CLOSED but not back, and CLOSED may not even
        // move to itself.
        assertFalse(OrderProgressStatus.CLOSED.isStatusTransferAllowed(OrderProgressStatus.COMPLETED));
        assertFalse(OrderProgressStatus.CLOSED.isStatusTransferAllowed(OrderProgressStatus.CLOSED));
        // CANCELLED may return to NOT_STARTED, while IN_PROGRESS may not.
        assertTrue(OrderProgressStatus.CANCELLED.isStatusTransferAllowed(OrderProgressStatus.NOT_STARTED));
        assertFalse(OrderProgressStatus.IN_PROGRESS.isStatusTransferAllowed(OrderProgressStatus.NOT_STARTED));
        // Every from/to pair is called without an assertion, so this loop fails only if some pair
        // throws.
        for (OrderProgressStatus from : OrderProgressStatus.values()) {
            for (OrderProgressStatus to : OrderProgressStatus.values()) {
                from.isStatusTransferAllowed(to);
            }
        }
    }

    @Test
    void progressStatusOnTheWire() throws Exception {
        // Progress statuses are written as lowercase snake_case, yet reading accepts the
        // upper-case constant name.
        assertEquals("\"in_progress\"", mapper.writeValueAsString(OrderProgressStatus.IN_PROGRESS));
        assertEquals(OrderProgressStatus.COMPLETED, mapper.readValue("\"COMPLETED\"", OrderProgressStatus.class));
        assertEquals(OrderProgressStatus.IN_PROGRESS, OrderProgressStatus.fromDisplayName("in progress"));
        // An unknown name throws NoSuchElementException instead of returning null.
        assertThrows(NoSuchElementException.class, () -> OrderProgressStatus.fromString("done"));
    }

    @Test
    void factoryAllocationStatusOnTheWire() throws Exception {
        // Opposite of progress status: allocation status is written upper-case but read from the
        // lowercase form.
        assertEquals("\"ALLOCATED\"", mapper.writeValueAsString(OrderFactoryAllocationStatus.ALLOCATED));
        assertEquals(OrderFactoryAllocationStatus.UNALLOCATED,
                mapper.readValue("\"unallocated\"", OrderFactoryAllocationStatus.class));
        // The display name lookup matches "Allocated" with only its first letter capitalised.
        assertEquals(OrderFactoryAllocationStatus.ALLOCATED, OrderFactoryAllocationStatus.fromDisplayName("Allocated"));
        assertThrows(NoSuchElementException.class, () -> OrderFactoryAllocationStatus.fromString("assigned"));
    }

    @Test
    void userInitiatedStatusFilterAndWire() throws Exception {
        // The active filter is a list of wire strings, here just "not_required".
        assertEquals(List.of("not_required"), UserInitiatedOrderStatus.getActiveUserInitiatedOrderStatusFilter());
        assertEquals("\"not_required\"", mapper.writeValueAsString(UserInitiatedOrderStatus.NOT_REQUIRED));
    }
}
