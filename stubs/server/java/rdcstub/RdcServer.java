// Stand-in for the school's remote data server (written for the tests and the start; never part of the app).
// An HTTP server on 127.0.0.1 that runs the named command's SQL from commands.properties on its own H2
// database, loaded from alerts.csv, binding the command's parameters in order as far as the SQL takes them.
// It speaks the wire format of stubs/java/com/SolvoNo/app/dbrequestmanager.java.
package rdcstub;

import com.SolvoNo.app.dbrequestmanager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class RdcServer implements AutoCloseable {
	private final Properties commands = new Properties();
	private final Connection db;
	private final HttpServer http;

	public RdcServer() throws IOException, SQLException {
		commands.load(new InputStreamReader(RdcServer.class.getResourceAsStream("/rdc/commands.properties"), StandardCharsets.UTF_8));
		db = DriverManager.getConnection("jdbc:h2:mem:");
		for (String sql : commands.getProperty("init").split(";"))
			execute(sql);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/rdc", this::handle);
		http.start();
	}

	/** The address to point general._rdclink at. */
	public String link() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/rdc";
	}

	/** Runs a statement on the server's own database, as the school does when it posts alerts. */
	public synchronized void execute(String sql) throws SQLException {
		try (Statement s = db.createStatement()) {
			s.execute(sql);
		}
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int status = 200;
		try {
			DataInputStream in = new DataInputStream(exchange.getRequestBody());
			String name = in.readUTF();
			int limit = in.readInt();
			Object[] parameters = new Object[in.readInt()];
			for (int i = 0; i < parameters.length; i++)
				parameters[i] = dbrequestmanager.readValue(in);
			String sql = commands.getProperty(name);
			if (sql == null)
				throw new SQLException("Command not found: " + name);
			try (PreparedStatement ps = db.prepareStatement(sql)) {
				int n = ps.getParameterMetaData().getParameterCount();
				for (int i = 0; i < n; i++)
					ps.setObject(i + 1, parameters[i]);
				ps.setMaxRows(limit);
				ResultSet rs = ps.executeQuery();
				int columns = rs.getMetaData().getColumnCount();
				DataOutputStream out = new DataOutputStream(bytes);
				out.writeInt(columns);
				for (int i = 1; i <= columns; i++)
					out.writeUTF(rs.getMetaData().getColumnLabel(i).toLowerCase());
				ByteArrayOutputStream rows = new ByteArrayOutputStream();
				DataOutputStream rowsOut = new DataOutputStream(rows);
				int count = 0;
				for (; rs.next(); count++)
					for (int i = 1; i <= columns; i++)
						dbrequestmanager.writeValue(rowsOut, rs.getObject(i));
				out.writeInt(count);
				rows.writeTo(out);
			}
		} catch (Exception e) {
			status = 500;
			bytes.reset();
			bytes.write(String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
		}
		exchange.sendResponseHeaders(status, bytes.size());
		try (OutputStream out = exchange.getResponseBody()) {
			bytes.writeTo(out);
		}
	}

	@Override
	public void close() throws SQLException {
		http.stop(0);
		db.close();
	}
}
