// Stand-in for the remote data client library module compiled into the app (written for this app, not the
// maker's code). A command travels to the remote data server as its name, the row limit and its typed
// parameters; the answer comes back as the column names and the typed rows. The wire format is shared only
// with the server stand-in in stubs/server.
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class dbrequestmanager {
	private BA ba;
	private Object _mtarget;
	private String _link = "";

	public String _initialize(BA _ba, Object _vtarget, String _connectorlink) {
		ba = _ba;
		_mtarget = _vtarget;
		_link = _connectorlink;
		return "";
	}

	/** Posts the command; the returned job raises jobdone on the target module when it ends. */
	public httpjob _executequery(_dbcommand _command, int _limit, Object _tag) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(_command.Name);
		out.writeInt(_limit);
		Object[] parameters = _command.Parameters == null ? new Object[0] : _command.Parameters;
		out.writeInt(parameters.length);
		for (Object p : parameters)
			writeValue(out, p);
		httpjob _j = new httpjob();
		_j._initialize(ba, "DBRequest", _mtarget);
		_j._tag = _tag;
		_j._postbytes(_link + "?method=query", bytes.toByteArray());
		return _j;
	}

	public _dbresult _handlejob(httpjob _job) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(_job._response));
		_dbresult _res = new _dbresult();
		_res.Initialize();
		_res.Tag = _job._tag;
		int columns = in.readInt();
		for (int i = 0; i < columns; i++)
			_res.Columns.Add(in.readUTF());
		for (int rows = in.readInt(); rows > 0; rows--) {
			Object[] row = new Object[columns];
			for (int i = 0; i < columns; i++)
				row[i] = readValue(in);
			_res.Rows.Add(row);
		}
		return _res;
	}

	public String _printtable(_dbresult _table) {
		Common.LogImpl("", "Tag: " + _table.Tag + ", Columns: " + _table.Columns.getSize() + ", Rows: " + _table.Rows.getSize(), 0);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _table.Columns.getSize(); i++)
			sb.append(_table.Columns.Get(i)).append('\t');
		Common.LogImpl("", sb.toString(), 0);
		for (int r = 0; r < _table.Rows.getSize(); r++)
			Common.LogImpl("", java.util.Arrays.toString((Object[]) _table.Rows.Get(r)), 0);
		return "";
	}

	public static void writeValue(DataOutputStream out, Object v) throws IOException {
		if (v == null) {
			out.writeByte(0);
		} else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
			out.writeByte(1);
			out.writeLong(((Number) v).longValue());
		} else if (v instanceof Number) {
			out.writeByte(2);
			out.writeDouble(((Number) v).doubleValue());
		} else {
			out.writeByte(3);
			out.writeUTF(String.valueOf(v));
		}
	}

	public static Object readValue(DataInputStream in) throws IOException {
		switch (in.readByte()) {
			case 0: return null;
			case 1: return in.readLong();
			case 2: return in.readDouble();
			default: return in.readUTF();
		}
	}

	public static class _dbcommand {
		public boolean IsInitialized;
		public String Name;
		public Object[] Parameters;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Parameters = null;
		}
	}

	/** Rows: a List of Object[] in the server's column order; Columns: the column names. */
	public static class _dbresult {
		public boolean IsInitialized;
		public Object Tag;
		/**
		 * Column names as a List in column order; in the library's DBResult, Columns is a Map from
		 * each name to its index.
		 */
		public List Columns;
		public List Rows;

		public void Initialize() {
			IsInitialized = true;
			Columns = new List();
			Columns.Initialize();
			Rows = new List();
			Rows.Initialize();
		}
	}
}
