/*
 * Two immutable single-value wrappers, one holding text and one holding a Double, which Jackson
 * reads through Lombok-generated builders and writes with snake_case names, leaving the value out
 * when it is null.
 */
package obvizo.orders;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

/**
 * The interface only groups the two classes; classes nested in an interface are implicitly public
 * and static, so callers name them as OrderFieldDTOs.StringOFieldV.
 */
public interface OrderFieldDTOs {

    // The value of one order field of text, such as a product type.
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize (builder = StringOFieldV.StringOFieldVBuilder.class)
    @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude (JsonInclude.Include.NON_NULL)
    class StringOFieldV {

        // @Value makes this private and final, and with NON_NULL a null value is written as an
        // empty object {}.
        String value;

        // An empty withPrefix makes Jackson call value(...) on the builder, the setter Lombok
        // generates, and Lombok fills this empty class in.
        @JsonPOJOBuilder (withPrefix = "", buildMethodName = "build")
        @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
        public static class StringOFieldVBuilder {
        }
    }

    // The value of one numeric order field, such as an smv.
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize (builder = DoubleOFieldV.DoubleOFieldVBuilder.class)
    @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude (JsonInclude.Include.NON_NULL)
    class DoubleOFieldV {

        // Boxed Double, so an absent value stays null and is left out on output instead of
        // becoming 0.0.
        Double value;

        // Same builder wiring as for the text field, so JSON reads go through value(...) and
        // build().
        @JsonPOJOBuilder (withPrefix = "", buildMethodName = "build")
        @JsonNaming (PropertyNamingStrategy.SnakeCaseStrategy.class)
        public static class DoubleOFieldVBuilder {
        }
    }
}
