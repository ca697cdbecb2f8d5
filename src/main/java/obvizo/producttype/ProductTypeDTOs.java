/*
 * Carries product type data in and out as snake_case JSON, using immutable Lombok value classes
 * that Jackson builds through their generated builders.
 */
package obvizo.producttype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

import obvizo.orders.OrderFieldDTOs;

public interface ProductTypeDTOs {

    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize (builder = ProductTypeInfoDTO.ProductTypeInfoDTOBuilder.class)
    @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonIgnoreProperties (ignoreUnknown = true)
    @JsonInclude (JsonInclude.Include.NON_NULL)
    class ProductTypeInfoDTO {

        // Lombok adds a null check, so a payload without product_type fails when the builder
        // builds the object.
        @JsonProperty ("product_type")
        @NonNull String productType;

        // This is a primitive, so an absent smv stays 0.0 rather than null and is always written.
        @JsonProperty ("smv") double smv;

        // The JSON name man_power feeds the operatorCount field, and the field is left out of
        // output when null.
        @JsonProperty ("man_power") Short operatorCount;

        // The empty prefix lets Jackson call builder methods named exactly after the fields, such
        // as productType(...).
        @JsonPOJOBuilder (withPrefix = "", buildMethodName = "build")
        @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonIgnoreProperties (ignoreUnknown = true)
        public static class ProductTypeInfoDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize (builder = OrderedProductTypeInputsDTO.OrderedProductTypeInputsDTOBuilder.class)
    @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude (JsonInclude.Include.NON_NULL)
    class OrderedProductTypeInputsDTO {

        // Required in the same way as productType. The smvs list below may be null and is then
        // omitted from output.
        @NonNull List<OrderFieldDTOs.StringOFieldV> types;

        List<OrderFieldDTOs.DoubleOFieldV> smvs;

        @JsonPOJOBuilder (withPrefix = "", buildMethodName = "build")
        @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
        public static class OrderedProductTypeInputsDTOBuilder {
        }
    }
}
