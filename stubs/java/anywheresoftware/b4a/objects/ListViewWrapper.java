// Stand-in for the B4A runtime's ListViewWrapper (written for this app, not the maker's code): a real ListView
// whose rows copy the look of its item layouts' template views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
	public void Initialize(BA ba, String eventName) {
		// The event name is dropped and no item click listener is ever set, so unlike B4A's
		// ListView this one never raises ItemClick.
		innerInitialize(ba, "", new SimpleListView(ba.context));
	}

	public SingleLineLayout getSingleLineLayout() {
		return getObject().singleLine;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return getObject().twoLines;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return getObject().twoLinesAndBitmap;
	}

	public void AddTwoLines(CharSequence text1, CharSequence text2) {
		getObject().items.add(new Object[] {getObject().twoLines, text1, text2});
		getObject().adapter.notifyDataSetChanged();
	}

	private static <W extends AbsObjectWrapper<?>> W template(W wrapper, View view, int top, int height) {
		view.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, top));
		return AbsObjectWrapper.ConvertToWrapper(wrapper, view);
	}

	public static class SingleLineLayout {
		public LabelWrapper Label;
		private int itemHeight;

		SingleLineLayout(Context context, int itemHeight) {
			this.itemHeight = itemHeight;
			Label = template(new LabelWrapper(), new TextView(context), 0, itemHeight);
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel;

		TwoLinesLayout(Context context, int itemHeight) {
			super(context, itemHeight);
			Label.setHeight(itemHeight / 2);
			SecondLabel = template(new LabelWrapper(), new TextView(context), itemHeight / 2, itemHeight / 2);
		}
	}

	public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
		public ImageViewWrapper ImageView;

		TwoLinesAndBitmapLayout(Context context, int itemHeight) {
			super(context, itemHeight);
			ImageView = template(new ImageViewWrapper(), new android.widget.ImageView(context), 0, itemHeight);
		}
	}

	public static class SimpleListView extends ListView {
		final SingleLineLayout singleLine;
		final TwoLinesLayout twoLines;
		final TwoLinesAndBitmapLayout twoLinesAndBitmap;
		final ArrayList<Object[]> items = new ArrayList<Object[]>();
		final BaseAdapter adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			/** The item's layout, then its texts. */
			public Object getItem(int position) {
				return items.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] item = items.get(position);
				SingleLineLayout layout = (SingleLineLayout) item[0];
				AbsoluteLayout row = new AbsoluteLayout(getContext());
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
				row.addView(copy(layout.Label.getObject(), item[1]));
				if (layout instanceof TwoLinesLayout)
					row.addView(copy(((TwoLinesLayout) layout).SecondLabel.getObject(), item[2]));
				return row;
			}

			private TextView copy(TextView template, Object text) {
				TextView t = new TextView(getContext());
				AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) template.getLayoutParams();
				t.setLayoutParams(new AbsoluteLayout.LayoutParams(lp.width, lp.height, lp.x, lp.y));
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
				t.setTextColor(template.getTextColors());
				t.setTypeface(template.getTypeface());
				t.setText((CharSequence) text);
				return t;
			}
		};

		public SimpleListView(Context context) {
			super(context);
			singleLine = new SingleLineLayout(context, Common.DipToCurrent(50));
			twoLines = new TwoLinesLayout(context, Common.DipToCurrent(60));
			twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context, Common.DipToCurrent(60));
			setAdapter(adapter);
		}
	}
}
