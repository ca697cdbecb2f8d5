package obvizo;

import com.fasterxml.jackson.databind.ObjectMapper;

import obvizo.orders.orderstatus.OrderStatusDTOs.OrderProgressStatus;
import obvizo.producttype.ProductTypeDTOs.ProductTypeInfoDTO;

// Reads a ProductTypeInfoDTO from standard input and writes it back, then tells whether the
// order progress move named by the two arguments, e.g. "completed closed", is allowed.
public class Example {

    /**
     * Needs two arguments; an unknown status name makes fromString throw NoSuchElementException.
     */
    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Reads the whole of standard input as one JSON object.
        ProductTypeInfoDTO info = mapper.readValue(System.in, ProductTypeInfoDTO.class);
        System.out.println(info);
        System.out.println(mapper.writeValueAsString(info));
        OrderProgressStatus from = OrderProgressStatus.fromString(args[0]);
        OrderProgressStatus to = OrderProgressStatus.fromString(args[1]);
        System.out.println(from + " -> " + to + ": " + from.isStatusTransferAllowed(to));
    }
}
