/*
 * Answers a set of JDBC metadata queries, such as client info properties, functions, row id
 * lifetime and catalog-filtered schemas, by throwing SQLFeatureNotSupportedException, while the
 * wrapper checks resolve against this object alone.
 */
package db.metadata;

import jdbc.AbstractDatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public final class UnsupportedDatabaseMetaData extends AbstractDatabaseMetaData
{
	@Override
	public final boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		// SQLFeatureNotSupportedException extends SQLException, so callers can catch it separately
		// to fall back.
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public final ResultSet getClientInfoProperties() throws SQLException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public final ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public final RowIdLifetime getRowIdLifetime() throws SQLException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public final ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public final boolean isWrapperFor(Class<?> klass) {
		// Only the object's own type hierarchy counts; a null klass throws NullPointerException.
		return klass.isInstance(this);
	}

	@Override
	public final boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public final <T> T unwrap(Class<T> classToUnwrap) throws ClassCastException {
		// A type this object does not implement raises ClassCastException rather than
		// SQLException; unwrap(Object.class) returns this.
		return classToUnwrap.cast(this);
	}
}
