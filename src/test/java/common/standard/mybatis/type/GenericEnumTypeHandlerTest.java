/*
 * Exercises AbstractGenericEnumTypeHandler through two test subclasses, one mapping an Integer
 * column to ClientOsType and one mapping a String column to SignInType with a settable default.
 * Each subclass supplies convert, which finds the constant whose getValue equals the raw column
 * value. The first test writes through setParameter into an in-memory H2 table. It reads back by
 * column name, by column index and through a CallableStatement. The second test reads SQL NULLs to
 * show how the default and a failed match behave.
 */
package common.standard.mybatis.type;

import static org.assertj.core.api.Assertions.assertThat;

import common.standard.context.auth.SignInType;
import common.standard.context.client.ClientOsType;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Arrays;

import org.apache.ibatis.type.JdbcType;
import org.junit.jupiter.api.Test;

/** Enum columns through a subclass of AbstractGenericEnumTypeHandler on in-memory H2. */
class GenericEnumTypeHandlerTest {

    /**
     * convert scans values() in order; a value matching no constant gives null rather than an
     * exception.
     */
    static class ClientOsTypeHandler extends AbstractGenericEnumTypeHandler<Integer, ClientOsType> {
        ClientOsTypeHandler() {
            super(ClientOsType.class);
        }

        @Override
        protected ClientOsType convert(Integer value) {
            return Arrays.stream(ClientOsType.values()).filter(t -> t.getValue().equals(value)).findFirst().orElse(null);
        }
    }

    /**
     * The default passed in changes how NULL columns read: with null the result is NONE, with "C"
     * it is CORPORATION_MEMBER.
     */
    static class SignInTypeHandler extends AbstractGenericEnumTypeHandler<String, SignInType> {
        private final String defaultValue;

        SignInTypeHandler(String defaultValue) {
            super(SignInType.class);
            this.defaultValue = defaultValue;
        }

        @Override
        protected SignInType convert(String value) {
            return Arrays.stream(SignInType.values()).filter(t -> t.getValue().equals(value)).findFirst().orElse(null);
        }

        @Override
        protected String defaultValue() {
            return defaultValue;
        }
    }

    @Test
    void writesValueAndReadsItBack() throws Exception {
        ClientOsTypeHandler osHandler = new ClientOsTypeHandler();
        SignInTypeHandler signHandler = new SignInTypeHandler(null);
        // A named in-memory database lasts while this connection is open; the other test uses a
        // different name so the two never share the table.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:type-handler")) {
            connection.createStatement().execute("CREATE TABLE device (id INT, os INT, sign VARCHAR(2))");
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO device VALUES (1, ?, ?)")) {
                osHandler.setParameter(insert, 1, ClientOsType.IOS, JdbcType.INTEGER);
                // No JdbcType is given for the String column, so setParameter must work without
                // one.
                signHandler.setParameter(insert, 2, SignInType.CORPORATION_MEMBER, null);
                insert.executeUpdate();
            }
            ResultSet rs = connection.createStatement().executeQuery("SELECT os, sign FROM device WHERE id = 1");
            rs.next();
            // The raw column holds the enum's value, 2 for IOS, and getResult on the next line
            // converts it back.
            assertThat(rs.getInt("os")).isEqualTo(2);
            assertThat(osHandler.getResult(rs, "os")).isEqualTo(ClientOsType.IOS);
            assertThat(signHandler.getResult(rs, 2)).isEqualTo(SignInType.CORPORATION_MEMBER);

            // Reads the same row again to cover the CallableStatement overload of getResult.
            CallableStatement cs = connection.prepareCall("SELECT os FROM device WHERE id = ?");
            cs.setInt(1, 1);
            cs.registerOutParameter(1, Types.INTEGER);
            cs.execute();
            assertThat(osHandler.getResult(cs, 1)).isEqualTo(ClientOsType.IOS);
        }
    }

    @Test
    void nullColumnReadsThroughTheDefault() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:type-handler-null")) {
            ResultSet rs = connection.createStatement().executeQuery("SELECT CAST(NULL AS INT) os, CAST(NULL AS VARCHAR) sign");
            rs.next();
            // Integer.MIN_VALUE matches no constant; the 0 that getInt gives for NULL would be NONE
            assertThat(new ClientOsTypeHandler().getResult(rs, "os")).isNull();
            assertThat(new SignInTypeHandler(null).getResult(rs, "sign")).isEqualTo(SignInType.NONE);
            // Read by index 2, the sign column; with the "C" default a NULL comes back as
            // CORPORATION_MEMBER, while the same column gave NONE above.
            assertThat(new SignInTypeHandler("C").getResult(rs, 2)).isEqualTo(SignInType.CORPORATION_MEMBER);
        }
    }
}
