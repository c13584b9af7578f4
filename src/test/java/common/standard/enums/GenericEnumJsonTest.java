/*
 * Writes ClientOsType and SignInType constants with each serializer and mapper factory and reads
 * them back with each deserializer, fixing the JSON shapes the library uses: an object of key,
 * value and description, the bare value, the bare name, and a map of every constant's value.
 * Written and Read attach the custom classes field by field, so a plain ObjectMapper uses them
 * without registering a module. The last test fixes what happens on a value or name that matches
 * no constant: single fields become null and list entries are dropped.
 */
package common.standard.enums;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import common.standard.context.auth.SignInType;
import common.standard.context.client.ClientOsType;
import common.standard.enums.serializer.GenericEnumJsonDefaultDeserializer;
import common.standard.enums.serializer.GenericEnumJsonDeserializer;
import common.standard.enums.serializer.GenericEnumJsonListDeserializer;
import common.standard.enums.serializer.GenericEnumListJsonDefaultDeserializer;
import common.standard.enums.serializer.GenericEnumListJsonSerializer;
import common.standard.enums.serializer.GenericEnumNameJsonSerializer;
import common.standard.enums.serializer.GenericEnumNameListJsonSerializer;
import common.standard.enums.serializer.GenericEnumValueJsonDeserializer;
import common.standard.enums.serializer.GenericEnumValueListJsonDeserializer;
import common.standard.enums.serializer.GenericEnumValueListJsonSerializer;
import common.standard.enums.serializer.SerializeObjectMapperFactory;

import java.util.List;

import org.junit.jupiter.api.Test;

/** GenericEnum to JSON and back. */
class GenericEnumJsonTest {

    public static class Written {
        @JsonSerialize(using = GenericEnumNameJsonSerializer.class)
        public ClientOsType name = ClientOsType.IOS;
        @JsonSerialize(using = GenericEnumListJsonSerializer.class)
        public List<ClientOsType> objects = List.of(ClientOsType.IOS);
        /**
         * Expected as ["M",""]: PERSONAL_MEMBER has value M and NONE an empty value.
         */
        @JsonSerialize(using = GenericEnumValueListJsonSerializer.class)
        public List<SignInType> values = List.of(SignInType.PERSONAL_MEMBER, SignInType.NONE);
        @JsonSerialize(using = GenericEnumNameListJsonSerializer.class)
        public List<ClientOsType> names = List.of(ClientOsType.ANDROID, ClientOsType.MACOS);
    }

    /**
     * The fields accept three input forms: an object with a value entry, the bare value, or, for
     * the default deserializers, either an object or a constant name.
     */
    public static class Read {
        @JsonDeserialize(using = GenericEnumJsonDeserializer.class)
        public ClientOsType object;
        @JsonDeserialize(using = GenericEnumValueJsonDeserializer.class)
        public SignInType value;
        /**
         * The same default deserializer reads defaultFromObject from an object and defaultFromName
         * from a name string.
         */
        @JsonDeserialize(using = GenericEnumJsonDefaultDeserializer.class)
        public ClientOsType defaultFromObject;
        @JsonDeserialize(using = GenericEnumJsonDefaultDeserializer.class)
        public SignInType defaultFromName;
        @JsonDeserialize(using = GenericEnumJsonListDeserializer.class)
        public List<ClientOsType> objects;
        @JsonDeserialize(using = GenericEnumValueListJsonDeserializer.class)
        public List<SignInType> values;
        @JsonDeserialize(using = GenericEnumListJsonDefaultDeserializer.class)
        public List<ClientOsType> defaults;
    }

    @Test
    void writesObjectValueNameAndAllFields() throws Exception {
        // The object form holds the constant's name as key beside value and description; IOS has
        // value 2.
        assertThat(SerializeObjectMapperFactory.createGenericEnumJsonSerializerMapper().writeValueAsString(ClientOsType.IOS))
                .isEqualTo("{\"key\":\"IOS\",\"value\":2,\"description\":\"iOS\"}");
        // The value mapper writes only the value, C for CORPORATION_MEMBER.
        assertThat(SerializeObjectMapperFactory.createGenericEnumValueJsonSerializerMapper().writeValueAsString(SignInType.CORPORATION_MEMBER))
                .isEqualTo("\"C\"");
        // Given NONE, the all-fields mapper still writes every constant's name with its value, in
        // the order shown.
        assertThat(SerializeObjectMapperFactory.createGenericEnumAllFieldsJsonSerializerMapper().writeValueAsString(ClientOsType.NONE))
                .isEqualTo("{\"NONE\":0,\"ANDROID\":1,\"IOS\":2,\"WINDOWS\":3,\"MACOS\":4}");
        // A plain ObjectMapper is enough because the annotations on Written pick the serializers.
        assertThat(new ObjectMapper().writeValueAsString(new Written())).isEqualTo("{\"name\":\"IOS\","
                + "\"objects\":[{\"key\":\"IOS\",\"value\":2,\"description\":\"iOS\"}],"
                + "\"values\":[\"M\",\"\"],\"names\":[\"ANDROID\",\"MACOS\"]}");
    }

    @Test
    void readsFromObjectValueOrName() throws Exception {
        // Only value is needed inside the object form: {"value":4} resolves to MACOS with no key
        // or description.
        Read read = new ObjectMapper().readValue("{"
                + "\"object\":{\"key\":\"IOS\",\"value\":2,\"description\":\"iOS\"},"
                + "\"value\":\"M\","
                + "\"defaultFromObject\":{\"value\":4},"
                + "\"defaultFromName\":\"CORPORATION_MEMBER\","
                + "\"objects\":[{\"value\":1},{\"value\":3}],"
                + "\"values\":[\"C\",\"\"],"
                + "\"defaults\":[{\"value\":2},\"WINDOWS\"]}", Read.class);
        assertThat(read.object).isEqualTo(ClientOsType.IOS);
        assertThat(read.value).isEqualTo(SignInType.PERSONAL_MEMBER);
        assertThat(read.defaultFromObject).isEqualTo(ClientOsType.MACOS);
        assertThat(read.defaultFromName).isEqualTo(SignInType.CORPORATION_MEMBER);
        assertThat(read.objects).containsExactly(ClientOsType.ANDROID, ClientOsType.WINDOWS);
        // The empty string resolves to NONE, whose value is empty.
        assertThat(read.values).containsExactly(SignInType.CORPORATION_MEMBER, SignInType.NONE);
        // defaults mixes both shapes in one list: {"value":2} gives IOS and "WINDOWS" is read as a
        // name.
        assertThat(read.defaults).containsExactly(ClientOsType.IOS, ClientOsType.WINDOWS);
    }

    @Test
    void unknownValueGivesNullOrIsSkipped() throws Exception {
        // Value 9, X and NOBODY match no constant.
        Read read = new ObjectMapper().readValue("{"
                + "\"object\":{\"value\":9},\"value\":\"X\",\"defaultFromObject\":{\"value\":9},\"defaultFromName\":\"NOBODY\","
                + "\"objects\":[{\"value\":9},{\"value\":1}],\"values\":[\"X\",\"M\"],\"defaults\":[\"NOBODY\",{\"value\":9},\"\",{},\"IOS\"]}",
                Read.class);
        // Each single field takes null instead of failing the whole read.
        assertThat(read).extracting("object", "value", "defaultFromObject", "defaultFromName").containsOnlyNulls();
        // List deserializers drop unmatched entries and keep the rest in order, so [9, 1] leaves
        // only ANDROID.
        assertThat(read.objects).containsExactly(ClientOsType.ANDROID);
        assertThat(read.values).containsExactly(SignInType.PERSONAL_MEMBER);
        // Of NOBODY, value 9, an empty string, an empty object and IOS, only IOS is kept.
        assertThat(read.defaults).containsExactly(ClientOsType.IOS);
        // An empty name and an empty object give null too; the empty string does not resolve to
        // SignInType NONE here, so a string is not matched as a value by this deserializer.
        assertThat(new ObjectMapper().readValue("{\"defaultFromName\":\"\",\"defaultFromObject\":{}}", Read.class))
                .extracting("defaultFromName", "defaultFromObject").containsOnlyNulls();
    }
}
