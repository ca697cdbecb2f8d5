/*
 * Checks the product type DTOs by reading JSON, writing it back and comparing the exact text, and
 * checks that input without its required field fails to read.
 */
package obvizo.producttype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import obvizo.producttype.ProductTypeDTOs.OrderedProductTypeInputsDTO;
import obvizo.producttype.ProductTypeDTOs.ProductTypeInfoDTO;
import org.junit.jupiter.api.Test;

class ProductTypeDTOsTest {

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Comparing exact strings after a read-then-write pass tests which fields survive, the order
     * they are written in and the defaults filled in.
     */
    private String roundTrip(String json, Class<?> type) throws Exception {
        return mapper.writeValueAsString(mapper.readValue(json, type));
    }

    @Test
    void productTypeInfoJson() throws Exception {
        // The unknown "colour" field is dropped rather than rejected, and output keeps the
        // product_type, smv, man_power order.
        assertEquals("{\"product_type\":\"trouser\",\"smv\":18.25,\"man_power\":11}",
                roundTrip("{\"product_type\":\"trouser\",\"smv\":18.25,\"man_power\":11,\"colour\":\"navy\"}",
                        ProductTypeInfoDTO.class));
        // A missing smv comes back as 0.0, while a missing man_power is left out entirely.
        assertEquals("{\"product_type\":\"trouser\",\"smv\":0.0}",
                roundTrip("{\"product_type\":\"trouser\"}", ProductTypeInfoDTO.class));
        // Without product_type the read fails with JsonMappingException.
        assertThrows(JsonMappingException.class, () -> mapper.readValue("{\"smv\":1.5}", ProductTypeInfoDTO.class));
    }

    @Test
    void orderedProductTypeInputsJson() throws Exception {
        String json = "{\"types\":[{\"value\":\"polo\"},{\"value\":\"jacket\"}],\"smvs\":[{\"value\":7.5}]}";
        // Both lists round-trip unchanged, each element as a {"value": ...} object.
        assertEquals(json, roundTrip(json, OrderedProductTypeInputsDTO.class));
        // An absent smvs list is left out of the output, not written as null or [].
        assertEquals("{\"types\":[{\"value\":\"polo\"}]}",
                roundTrip("{\"types\":[{\"value\":\"polo\"}]}", OrderedProductTypeInputsDTO.class));
        // Input holding only smvs fails to read, so types is required.
        assertThrows(JsonMappingException.class,
                () -> mapper.readValue("{\"smvs\":[{\"value\":7.5}]}", OrderedProductTypeInputsDTO.class));
    }
}
