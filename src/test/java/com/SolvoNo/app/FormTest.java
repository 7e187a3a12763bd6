/*
 * Tests the jobs of activityelements on main2's student form. It covers setup and the stored
 * layout, the button modes, tag-driven input checks, and saving, searching and deleting records.
 * It also covers the saved snapshot, the sliding note, focus handling and tag groups. To try each
 * checking rule, tests change the student box's tag, add views to the scroll panel when a rule
 * needs them and queue dialog answers with answer. Expected strings are the app's own captions and
 * messages.
 */
package com.SolvoNo.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs of activityelements, on main2's student form. */
public class FormTest extends AppTest {
	private ConcreteViewWrapper std() {
		// Wraps the same EditText as a plain view, the form in which _testinput and the layout
		// calls take it.
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), home._txtstd.getObject());
	}

	private EditTextWrapper addField(String tag) {
		EditTextWrapper e = new EditTextWrapper();
		e.Initialize(ba, "");
		e.setTag(tag);
		// A view added here counts for the form only after _setviews runs again, which the tests
		// do.
		ae._scroll.getPanel().AddView(e.getObject(), 0, 0, 100, 50);
		return e;
	}

	@Test
	public void formIsSetUp() throws Exception {
		// Everything moved into the scroll, so the activity holds a single view. The panel's 13
		// are the label, the student box, eight buttons and three views the helper added.
		assertEquals(1, home._activity.getNumberOfViews());
		assertEquals(13, panel().getChildCount());
		assertEquals(ae._scroll, ae._getscroll(home._activity));
		assertEquals("stdlogs", ae._table);
		// The first field names are the helper's Trans and ErrorDisc, then the box's std.
		assertEquals("Trans,ErrorDisc,std", String.join(",", java.util.Arrays.copyOf(ae._fields, 3)));
		assertEquals(3, ae._textboxes.length);
		assertEquals(13, ae._views.length);
		assertTrue(panel().indexOfChild(ae._errordisc.getObject()) < panel().indexOfChild(button("خروج")));
		assertEquals(home._activity.getWidth(), ae._errordisc.getWidth());
		// The panel's height adds general._kheight and 300 to a base of 447.
		assertEquals(447 + general._kheight + 300, panel().getLayoutParams().height);
	}

	@Test
	public void layoutIsStoredAndApplied() throws Exception {
		// Setup stores 14 Style rows under Act Schools; building the screen again reuses them,
		// giving the same layout and the same count.
		assertEquals("14", column(stylemdl._sqlstyle, "select count(*) from Style where Act = 'Schools'"));
		// View 11 is the student box; its Left is stored as the fraction 0.1, the 10% offset main2
		// gave it.
		assertEquals("0.1", ae._getviewinfo(home._activity, "11", "Left"));
		assertTrue(ae._getviewhashtag(home._activity, "11").startsWith("index=11#std#Top="));
		assertEquals(140, home._txtstd.getTop());
		String first = layout(panel());
		main2 again = Robolectric.buildActivity(main2.class).setup().get();
		assertEquals(first, layout(again._ae._scroll.getPanel().getObject()));
		assertEquals("14", column(stylemdl._sqlstyle, "select count(*) from Style where Act = 'Schools'"));
		ae._setstyle(home._activity);
		assertEquals("0.1", ae._getviewinfo(home._activity, "11", "Top"));
		assertEquals(140, home._txtstd.getTop());
		// Top, Height, Left, Width and TextSize in that order, each ending with #, then a closing
		// *; only Left and Width are fixed here.
		assertTrue(ae._setviweinfo(std()).matches("Top=[0-9.]+#Height=[0-9.]+#Left=0.1#Width=0.8#TextSize=[0-9.]+#\\*"));
		assertFalse(ae._mustupdateact(home._activity));
		// Without the stored row for view 11 the screen's layout counts as incomplete and must be
		// stored again.
		stylemdl._sqlstyle.ExecNonQuery("delete from Style where Viw = '11'");
		assertTrue(ae._mustupdateact(home._activity));
		assertEquals(1, ae._orientation());
		ae._growview(std(), false);
		assertEquals(115, home._txtstd.getWidth());
		ae._growview(std(), true);
		assertEquals(520, home._txtstd.getWidth());
	}

	@Test
	public void buttonsFollowTheirCaptions() throws Exception {
		// Add mode sets _admod, disables add and search and enables save; تراجع clears the box and
		// turns all of these back.
		press("اضافة");
		assertTrue(ae._admod);
		assertFalse(button("اضافة").isEnabled());
		assertTrue(button("حفظ").isEnabled());
		assertFalse(button("بحث").isEnabled());
		home._txtstd.setText("7");
		press("تراجع");
		assertEquals("", home._txtstd.getText());
		assertFalse(ae._admod);
		assertTrue(button("اضافة").isEnabled());
		assertFalse(button("حفظ").isEnabled());
		// Disabling a wrapper with no view must not throw; خروج then finishes main2.
		ae._enablebtn(new ButtonWrapper(), false);
		press("خروج");
		assertTrue(home.isFinishing());
	}

	@Test
	public void exitWhileAddingAsksFirst() {
		press("اضافة");
		// Answers are queued before each press: declining keeps main2 open while in add mode, and
		// accepting lets it finish.
		answer(BUTTON_NEGATIVE);
		press("خروج");
		assertEquals("هل تريد التراجع عن العملية ؟", lastDialog());
		assertFalse(home.isFinishing());
		answer(BUTTON_POSITIVE);
		press("خروج");
		assertTrue(home.isFinishing());
	}

	@Test
	public void inputIsCheckedBeforeSaving() {
		// An empty required std is refused and nothing is stored; a second save of 101 is refused
		// as a duplicate, leaving one row.
		saveStudent("");
		assertEquals("الرجاء ادخال قيمة", lastDialog());
		assertEquals("", column("select std from stdlogs"));
		saveStudent("101");
		saveStudent("101");
		assertEquals("الرقم موجود مسبقا", lastDialog());
		assertEquals("101", column("select std from stdlogs"));
	}

	@Test
	public void notNullTwoAsks() throws Exception {
		// NotNull=2 asks instead of refusing, so the result follows the answer.
		home._txtstd.setTag("Field=std#NotNull=2#");
		answer(BUTTON_NEGATIVE);
		assertFalse(ae._testinput(std()));
		assertEquals("القيمة صفرية هل تريد المتابعة؟", lastDialog());
		answer(BUTTON_POSITIVE);
		assertTrue(ae._testinput(std()));
	}

	@Test
	public void uniqueTwoAndThreeAskAndEditingSkipsTheCheck() throws Exception {
		saveStudent("101");
		// Uniqu=2 accepts a duplicate when confirmed, Uniqu=3 asks to replace and refuses when
		// declined, and in edit mode Uniqu=1 skips the check.
		home._txtstd.setTag("Field=std#Uniqu=2#");
		answer(BUTTON_POSITIVE);
		assertTrue(ae._testinput(std()));
		home._txtstd.setTag("Field=std#Uniqu=3#");
		answer(BUTTON_NEGATIVE);
		assertFalse(ae._testinput(std()));
		assertEquals("يوجد تقرير يحمل نفس الوصف هل تريد استبداله بالتقرير الحالي؟ ", lastDialog());
		home._txtstd.setTag("Field=std#Uniqu=1#");
		ae._editmod = true;
		assertTrue(ae._testinput(std()));
	}

	@Test
	public void foreignFieldMustExist() throws Exception {
		saveStudent("101");
		// ForignField and ForignTable require the value to exist in that table's column; stdlogs
		// holds 101 but not 999.
		home._txtstd.setTag("Field=std#ForignField=std#ForignTable=stdlogs#");
		home._txtstd.setText("999");
		assertFalse(ae._testinput(std()));
		assertEquals("الرقم غير موجود", lastDialog());
		home._txtstd.setText("101");
		assertTrue(ae._testinput(std()));
	}

	@Test
	public void datesAndFillIns() throws Exception {
		home._txtstd.setTag("Field=std#Type=Date#");
		// A Date field accepts a full timestamp and rewrites it as day/month/year, while text that
		// is no date is refused.
		home._txtstd.setText("2024-05-12 10:00:00");
		assertTrue(ae._testinput(std()));
		assertEquals("12/05/2024", home._txtstd.getText());
		home._txtstd.setText("99/99");
		assertFalse(ae._testinput(std()));
		assertEquals("تاريخ غير صالح", lastDialog());
		// date_time fills in the current time as hh:mm:ss, and user fills in general._usrname.
		home._txtstd.setTag("Field=std#date_time#");
		assertTrue(ae._testinput(std()));
		assertTrue(home._txtstd.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
		general._usrname = "teacher";
		home._txtstd.setTag("Field=std#user#");
		assertTrue(ae._testinput(std()));
		assertEquals("teacher", home._txtstd.getText());
	}

	@Test
	public void saveReplaceAndDelete() throws Exception {
		saveStudent("101");
		assertEquals("تم الحفظ", ShadowToast.getTextOfLatestToast());
		// Saving through _save2 replaces the stored record, so one row remains.
		ae._save2(general._sql1);
		assertEquals("101", column("select std from stdlogs"));
		ae._setmax(home._txtstd, 1);
		assertEquals("102", home._txtstd.getText());
		home._txtstd.setText("101");
		// The declined confirmation keeps the row, and the accepted one deletes it and shows a
		// toast.
		answer(BUTTON_NEGATIVE);
		press("حذف");
		assertEquals("101", column("select std from stdlogs"));
		answer(BUTTON_POSITIVE);
		press("حذف");
		assertEquals("هل تريد الحذف بالتاكيد؟", lastDialog());
		assertEquals("", column("select std from stdlogs"));
		assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchShowsTheRecord() throws Exception {
		saveStudent("101");
		// A new record is stored with Trans 0, which leaves the image hidden. Once Trans is 3, a
		// search shows 2 in _transcase, shows the image and turns the error text red.
		assertEquals("0", column("select Trans from stdlogs"));
		home._txtstd.setText("101");
		press("بحث");
		assertFalse(ae._transimage.getVisible());
		general._sql1.ExecNonQuery("update stdlogs set Trans = '3'");
		press("بحث");
		assertEquals("101", home._txtstd.getText());
		assertEquals("2", ae._transcase.getText());
		assertTrue(ae._transimage.getVisible());
		assertEquals(Color.RED, ae._errordisc.getObject().getCurrentTextColor());
		home._txtstd.setText("5");
		press("بحث");
		// A number that is not found gives a toast rather than a dialog.
		assertEquals("رقم غير موجود", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewFormatsFieldsAndRefusesPrintedOrSynced() throws Exception {
		// A separate docs table with printed and Trans columns lets a currency field, a date field
		// and the lock checks run.
		general._sql1.ExecNonQuery("create table docs (std integer, amount real, dt text, printed integer, Trans integer)");
		general._sql1.ExecNonQuery("insert into docs values (7, 1234.5, '2024-05-12 10:00:00', 0, 0)");
		EditTextWrapper amount = addField("Field=amount#Type=Currency#");
		EditTextWrapper dt = addField("Field=dt#Type=Date#");
		ae._setviews(home._activity);
		ae._table = "docs";
		home._txtstd.setText("7");
		ae._view();
		// Currency gains thousands separators and dates show as day/month/year.
		assertEquals("1,234.5", amount.getText());
		assertEquals("12/05/2024", dt.getText());
		assertFalse(ae._istransed());
		// A printed record and a synced one both count as transferred, each with its own message.
		general._sql1.ExecNonQuery("update docs set printed = 1");
		assertTrue(ae._istransed());
		assertEquals("لا يمكن التعديل بعد طباعة المستند", lastDialog());
		general._sql1.ExecNonQuery("update docs set printed = 0, Trans = 1");
		assertTrue(ae._istransed());
		assertEquals("المستند مزامن", lastDialog());
	}

	@Test
	public void clearKeepsNoclearAndEnableKeepsDisable() throws Exception {
		home._txtstd.setText("5");
		// noclear keeps a text through _clear, and Disable keeps it off through _enable(true).
		home._txtstd.setTag("Field=std#noclear=1#");
		ae._clear();
		assertEquals("5", home._txtstd.getText());
		home._txtstd.setTag("Field=std#");
		ae._clear();
		assertEquals("", home._txtstd.getText());
		ae._enable(false);
		assertFalse(home._txtstd.getEnabled());
		ae._enable(true);
		assertTrue(home._txtstd.getEnabled());
		home._txtstd.setTag("Field=std#Disable=1#");
		ae._enable(true);
		assertFalse(home._txtstd.getEnabled());
	}

	@Test
	public void snapshotIsSavedRedrawnAndDeleted() throws Exception {
		press("اضافة");
		home._txtstd.setText("55");
		// The snapshot keeps the text, the enabled state and the mode under case; _redrowact
		// restores all three after the box was cleared and disabled.
		ae._saveactbackup();
		assertEquals("اضافة", ae._getviewbackup("case"));
		home._txtstd.setText("");
		home._txtstd.setEnabled(false);
		ae._redrowact();
		assertEquals("55", home._txtstd.getText());
		assertTrue(home._txtstd.getEnabled());
		assertTrue(ae._admod);
		ae._deleteactbackup();
		assertEquals("", ae._getviewbackup("case"));
		press("طباعة");
		assertEquals("15", column(stylemdl._sqlstyle, "select count(*) from ActBackUp"));
	}

	@Test
	public void noteSlidesDownAndClosesItself() throws Exception {
		ae._shownote("رسالة");
		// The note starts above the screen at -128 and slides to 16 within a second. Tapping its
		// label opens alertsact, and five seconds later the note has removed itself.
		assertEquals(-128, ae._notepanel.getTop());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(16, ae._notepanel.getTop());
		ae._notelbl.getObject().performClick();
		assertEquals(alertsact.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(ae._notepanel.getObject().getParent());
	}

	private void touch(int action, float x) {
		long t = android.os.SystemClock.uptimeMillis();
		ae._notelbl.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10, 0));
	}

	@Test
	public void dragClosesTheNotePastAThird() throws Exception {
		ae._shownote("رسالة");
		// The panel follows the finger sideways, so a 100-pixel move shifts it 100 right; a
		// 300-pixel drag closes it and removes its views.
		touch(MotionEvent.ACTION_DOWN, 10);
		touch(MotionEvent.ACTION_MOVE, 110);
		assertEquals(100, ae._notepanel.getLeft());
		touch(MotionEvent.ACTION_MOVE, 310);
		assertNull(ae._notepanel.getObject().getParent());
		assertEquals(0, ae._notepanel.getNumberOfViews());
	}

	@Test
	public void focusHighlightsAndFormatsCurrency() throws Exception {
		// Focus paints the box yellow and records it as _foucusedview.
		ae._setfocus(home._txtstd, true);
		assertEquals(Color.YELLOW, ((ColorDrawable) home._txtstd.getObject().getBackground()).getColor());
		assertEquals(home._txtstd, ae._foucusedview);
		home._txtstd.setTag("Field=std#Type=Currency#");
		home._txtstd.setText("1234.5");
		// _selectall with false adds separators to a Currency field, and _setformat with true
		// turns it back into plain digits; a crvalue field turns 0 into 1.
		ae._selectall(home._txtstd, false);
		assertEquals("1,234.5", home._txtstd.getText());
		ae._setformat(home._txtstd, true);
		assertEquals("1234.5", home._txtstd.getText());
		home._txtstd.setTag("Field=std#crvalue#");
		home._txtstd.setText("0");
		ae._selectall(home._txtstd, false);
		assertEquals("1", home._txtstd.getText());
		// The first height passed becomes general._kheight.
		ae._ime_heightchanged(600, 1280);
		assertEquals(600, general._kheight);
	}

	@Test
	public void focusScrollsThePanelOverTheKeyboard() throws Exception {
		ae._setfocus(home._txtstd, true);
		// Opening the keyboard scrolls the focused field into view; the swapped heights close it
		// and scroll back to the top.
		ae._ime_heightchanged(600, 1280);
		// the field's top, held to the scroll's range: the panel's height as set (1398) less the scroll's (1280)
		assertEquals(Math.min(home._txtstd.getTop(), 1398 - 1280), ae._scroll.getScrollPosition());
		ae._ime_heightchanged(1280, 600);
		assertEquals(0, ae._scroll.getScrollPosition());
	}

	@Test
	public void groupsTwinsAndDocTypes() throws Exception {
		// Two checkboxes in group g, both checked and both with Twin key Flag.
		CheckBoxWrapper a = new CheckBoxWrapper(), b = new CheckBoxWrapper();
		for (CheckBoxWrapper c : new CheckBoxWrapper[] {a, b}) {
			c.setObject(new android.widget.CheckBox(home));
			c.setTag("Group=g#Twin=Flag#");
			c.setChecked(true);
			ae._scroll.getPanel().AddView(c.getObject(), 0, 0, 50, 50);
		}
		ae._setviews(home._activity);
		// Unchecking the group leaves the box passed in as it is.
		ae._uncheckgroup(a);
		assertTrue(a.getChecked());
		assertFalse(b.getChecked());
		home._txtstd.setTag("Field=std#Twin=Qty#");
		home._txtstd.setText("5");
		// Each Twin key is listed with its value: the box's text, then each checkbox as -1 when
		// checked or 0 when not.
		assertEquals("Qty=5#Flag=-1#Flag=0#", ae._makehashtag());
		// A known document code maps to its title, and an unknown one gives the empty string.
		assertEquals("فاتورة مبيعات", ae._setdoctype("Sale_bill"));
		assertEquals("", ae._setdoctype("other"));
	}
}
