/*
 * Builds SQL statements from parallel arrays of field names and values, always binding the values
 * as arguments and writing only table and field names into the text. Key fields usually come from
 * EditText tags in Key=value# form: _keys turns texts into names and values, which _getrows and
 * _delete pass on to _select and _delete2. _add inserts from the arrays directly. _getmax and
 * _setmax give the next number for a field. _updatedatabase creates or extends the school tables
 * on the already open general._sql1.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;

/**
 * Code module of database helpers. Values always travel as parameters; table and column names come from the
 * app's code and tags.
 */
public class sqlplus {
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Reads one key from a "Key=value#" list; the empty key reads the field name (Field). Absent keys give "".
 */
public static String _splithashtag(anywheresoftware.b4a.BA ba, String _text, String _key) throws Exception{
if ((_key).equals("")) { 
_key = "Field";};
// The key match ignores case, the first matching pair wins, and a pair needs at least one
// character before '='. For example, in Field=std#NotNull=1# the key notnull gives 1, while a pair
// such as =x or one with no '=' never matches.
for (String _pair : _text.split("#")) {
int _i = _pair.indexOf("=");
if (_i > 0 && _pair.substring(0, _i).equalsIgnoreCase(_key)) { 
return _pair.substring(_i + 1);};
 }
return "";
}
/**
 * " where" and "field = ?" for each named field, joined by "and", then the extra condition when it is not
 * empty; the fields' values are added to the arguments. Entries with no field name are left out.
 */
public static String _wherepart(anywheresoftware.b4a.BA ba, String[] _fields, String[] _values, String _condition, java.util.ArrayList<Object> _args) throws Exception{
String _where = "";
// _values is indexed with the same i, so it must be at least as long as _fields. Example: fields
// {std, ""}, values {101, x} and condition Trans = 0 give " where std = ? and Trans = 0" with the
// single argument 101.
for (int _i = 0; _i < _fields.length; _i++) {
if ((_fields[_i]).equals("") == false) { 
_where = _where + (_where.equals("") ? "" : " and ") + _fields[_i] + " = ?";
_args.add(_values[_i]);
 };
 }
if ((_condition).equals("") == false) { 
_where = _where + (_where.equals("") ? "" : " and ") + _condition;};
return _where.equals("") ? "" : " where " + _where;
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _select(anywheresoftware.b4a.BA ba, String _table, String[] _fields, String[] _values, anywheresoftware.b4a.sql.SQL _sql, String _condition) throws Exception{
java.util.ArrayList<Object> _args = new java.util.ArrayList<Object>();
String _where = _wherepart(ba, _fields, _values, _condition, _args);
// With no where part every row is selected. _values is a String array, so every argument is a
// String and toArray can fill the String array that ExecQuery2 binds.
return (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2("select * from " + _table + _where, _args.toArray(new String[0])));
}
/**
 * Copies the values in order into a B4A List, the argument form ExecNonQuery2 takes here.
 */
public static anywheresoftware.b4a.objects.collections.List _tolist(anywheresoftware.b4a.BA ba, Object[] _values) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (Object _v : _values) { 
_l.Add(_v);}
return _l;
}
/**
 * Field names from the texts' tags, values from their texts.
 */
public static String[][] _keys(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.EditTextWrapper[] _keytexts) throws Exception{
// Row 0 holds field names and row 1 the matching texts, kept aligned by index. A text whose tag
// has no Field pair gets an empty name, so _wherepart leaves it out.
String[][] _r = new String[2][_keytexts.length];
for (int _i = 0; _i < _keytexts.length; _i++) {
_r[0][_i] = _splithashtag(ba, BA.ObjectToString(_keytexts[_i].getTag()), "");
_r[1][_i] = _keytexts[_i].getText();
 }
return _r;
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _getrows(anywheresoftware.b4a.BA ba, String _table, anywheresoftware.b4a.objects.EditTextWrapper[] _keytexts, anywheresoftware.b4a.sql.SQL _sql, String _condition) throws Exception{
String[][] _k = _keys(ba, _keytexts);
return _select(ba, _table, _k[0], _k[1], _sql, _condition);
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _getrows2(anywheresoftware.b4a.BA ba, String _table, String[] _fields, String[] _values, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
return _select(ba, _table, _fields, _values, _sql, "");
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _getrowsbysql(anywheresoftware.b4a.BA ba, String _query, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// The text runs as given with no bound arguments, so callers pass whole statements.
return (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery(_query));
}
public static boolean _exist(anywheresoftware.b4a.BA ba, String _table, String[] _fields, String[] _values, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// True when at least one row matches every named field; with no named field it is true for any
// table that has rows.
return _getrows2(ba, _table, _fields, _values, _sql).getRowCount() > 0;
}
/**
 * Inserts one row; entries with an empty field name are skipped.
 */
public static String _add(anywheresoftware.b4a.BA ba, String _table, String[] _fields, Object[] _values, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// Example: fields {std, "", Trans} with values {101, x, 0} give insert into T (std,Trans) values
// (?,?) bound to 101 and 0. The skipped entry's value is dropped with its name, so names, marks
// and arguments stay matched.
String _names = "";
String _marks = "";
java.util.ArrayList<Object> _args = new java.util.ArrayList<Object>();
for (int _i = 0; _i < _fields.length; _i++) {
if ((_fields[_i]).equals("") == false) { 
_names = _names + (_names.equals("") ? "" : ",") + _fields[_i];
_marks = _marks + (_marks.equals("") ? "?" : ",?");
_args.add(_values[_i]);
 };
 }
_sql.ExecNonQuery2("insert into " + _table + " (" + _names + ") values (" + _marks + ")", _tolist(ba, _args.toArray()));
return "";
}
public static String _delete(anywheresoftware.b4a.BA ba, String _table, anywheresoftware.b4a.objects.EditTextWrapper[] _keytexts, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
String[][] _k = _keys(ba, _keytexts);
return _delete2(ba, _table, _k[0], _k[1], _sql);
}
public static String _delete2(anywheresoftware.b4a.BA ba, String _table, String[] _fields, String[] _values, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
java.util.ArrayList<Object> _args = new java.util.ArrayList<Object>();
// Keys with empty names are skipped; if all are empty, the where part is empty and the delete
// covers every row of the table.
String _where = _wherepart(ba, _fields, _values, "", _args);
_sql.ExecNonQuery2("delete from " + _table + _where, _tolist(ba, _args.toArray()));
return "";
}
public static String _exutesql(anywheresoftware.b4a.BA ba, String _statement, anywheresoftware.b4a.sql.SQL _sql) throws Exception{
_sql.ExecNonQuery(_statement);
return "";
}
/**
 * The field's highest value in the table plus n, as text; n when the table has no value.
 */
public static String _getmax(anywheresoftware.b4a.BA ba, String _field, String _table, int _n) throws Exception{
// max() over an empty table or an all-null column still returns one row holding null, so position
// 0 always exists and the null check below decides.
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = _getrowsbysql(ba, "select max(" + _field + ") as mx from " + _table, general._sql1);
_c.setPosition((int) (0));
String _m = _c.GetString("mx");
_c.Close();
if (_m == null) { 
return BA.NumberToString(_n);};
// The text is parsed as a double and formatted back by NumberToString, which shows 102 rather than
// 102.0. A max of 101 with n 1 gives 102, as FormTest expects, and an empty table with n 1 gives
// 1. A non-numeric max makes parseDouble throw.
return BA.NumberToString(Double.parseDouble(_m) + _n);
}
/**
 * Writes the next value of the text's field, in the table named by the label's tag, into the text.
 */
public static String _setmax(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.EditTextWrapper _txt, anywheresoftware.b4a.objects.LabelWrapper _tablelabel, int _n) throws Exception{
// The field comes from the text's own tag and the table from the label's tag. On main2 that is std
// from Field=std and the table stdlogs.
_txt.setText(BA.ObjectToCharSequence(_getmax(ba, _splithashtag(ba, BA.ObjectToString(_txt.getTag()), ""), BA.ObjectToString(_tablelabel.getTag()), _n)));
return "";
}
/**
 * Brings the open school database up to the tables and columns the app reads, creating what is missing.
 */
public static String _updatedatabase(anywheresoftware.b4a.BA ba) throws Exception{
// Each row is a table name followed by column definitions written as "name type".
String[][] _schema = new String[][] {
{"stdlogs", "std integer", "ErrorDisc text", "Trans text"},
{"alerts", "nom integer", "dt text", "fromstd integer", "tostd integer", "msg text", "keyx integer", "checked text", "Alerted text"},
{"Options3", "OPTN text", "VLU text", "USR text"},
{"conoptions", "pcno integer", "pcnm text", "ip text", "ip2 text", "ip3 text", "ip4 text", "port text"},
{"Branch", "arnm text", "arad text", "ph text", "fax text", "Other text"}};
for (String[] _t : _schema) {
// A missing table is created with only its first definition, and the loop below adds the rest, so
// new and older tables both end with every listed column.
general._sql1.ExecNonQuery("create table if not exists " + _t[0] + " (" + _t[1] + ")");
java.util.HashSet<String> _have = new java.util.HashSet<String>();
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = _getrowsbysql(ba, "pragma table_info(" + _t[0] + ")", general._sql1);
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
_have.add(_c.GetString("name").toLowerCase());
 }
_c.Close();
// Starts at 1 so the table name is not taken for a column. A column that already exists is left as
// it is, type included, so running this again changes nothing.
for (int _i = 1; _i < _t.length; _i++) {
if (_have.contains(_t[_i].split(" ")[0].toLowerCase()) == false) { 
general._sql1.ExecNonQuery("alter table " + _t[0] + " add column " + _t[_i]);};
 }
 }
return "";
}
}
