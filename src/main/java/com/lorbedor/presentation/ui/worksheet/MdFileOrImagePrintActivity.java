/*
 * Shows a print preview of one or more label images and sends the page on screen to a printer
 * through HPRTPrinterHelper, opening a Bluetooth device list when no port is open. setView picks
 * type 1 when the print model has more than one row detail and type 0 otherwise. It then sets up
 * the WebView and a horizontal, page-snapping RecyclerView over the shared bitmaps list. If a
 * Base64 value arrived as an argument it is rendered at once; otherwise initData loads a bundled
 * HTML page, its label function runs when loading finishes, and setBase64Value later supplies the
 * value and renders it. renderBitmaps makes one bitmap for type 0 or one bitmap per PDF page for
 * type 1, and the printer port is closed in onStop and onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.GenerateCodeValue;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.PintPreviewAdapter;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

import tspl.HPRTPrinterHelper;

public class MdFileOrImagePrintActivity extends BaseActivityV2 {

	/**
	 * Holds the most recently decoded or rendered bitmap; each one is also appended to bitmaps,
	 * which is what the preview and printing read.
	 */
	private Bitmap bitmap;
	/**
	 * Opened only on the PDF path (type 1) and closed in onDestroy.
	 */
	private ParcelFileDescriptor mFileDescriptor;

	// PdfRenderer实例，用来渲染 PDF 文档
	private PdfRenderer mPdfRenderer;
	// 当前正在渲染的 Page 实例
	private PdfRenderer.Page mCurrentPage;



	@BindView(R.id.iv_preview)
	ImageView mIvPreview;

	@BindView(R.id.tv_print)
	TextView mTvPrint;

	@BindView(R.id.et_width)
	EditText mEtWidth;

	@BindView(R.id.et_height)
	EditText mEtHeight;


	@BindView(R.id.rb_print_direction_vertical)
	RadioButton mRbPrintDirectionVertical;

	@BindView(R.id.rb_print_direction_hor)
	RadioButton mRbPrintDirectionHor;

	@BindView(R.id.rg_direction)
	RadioGroup mRgDirection;

	@BindView(R.id.sb_print_image)
	Switch mSbPrintImage;
	@BindView(R.id.rb_page_label)
	RadioButton mRbPageLabel;
	@BindView(R.id.rb_page_con)
	RadioButton mRbPageCon;
	@BindView(R.id.rg_page_type)
	RadioGroup mRgPageType;

	@BindView(R.id.et_print_count)
	EditText mEtPrintCount;

	@BindView(R.id.rl_click_to_start)
	RelativeLayout mRlClickToStart;
	@BindView(R.id.rl_click_to_next_page)
	RelativeLayout mRlClickToNextPage;
	@BindView(R.id.rl_click_back)
	RelativeLayout mRlClickBack;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.web_view)
	WebView mWebView;

	@Arg
	WorkSheetPrintModel mWorkSheetPrintModel;

	/**
	 * Starts as an outer Base64 string whose decoded text is JSON. renderBitmaps replaces it with
	 * the inner value, minus anything up to the first comma.
	 */
	@Arg
	String mBase64Value;

	// 0：单张图片标签，1：多行记录生成的 PDF
	int type;
	/**
	 * Wraps the same bitmaps list instance, so new bitmaps only show after notifyDataSetChanged.
	 */
	private PintPreviewAdapter mAdapter;
	private LinearLayoutManager mLayoutManager;

	@Override
	protected void initInjector() {
        Bundler.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_file_image_print;
	}

	@Override
	protected void setView() {

		// setView needs a model from either the argument or WeakDataHolder; if both are null, the
		// next line throws.
		if (mWorkSheetPrintModel == null) {
			mWorkSheetPrintModel = (WorkSheetPrintModel) WeakDataHolder.getInstance().getData(WeakDataHolder.PRINT_QRCODE_INFO);
		}
		// Example: two row details give type 1 (the PDF path); one or zero give type 0 (a single
		// image).
		type = mWorkSheetPrintModel.getPrintRowDetailsSize() > 1 ? 1 : 0;
		refreshWidthHeight();
		// Does nothing while mMemuStatus is still null; onCreateOptionsMenu and onResume call it
		// again.
		refreshMenuStatus();
		initWebView();
		mAdapter = new PintPreviewAdapter(bitmaps);
		mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setAdapter(mAdapter);
		// The snap helper settles the list on one whole page, so the first visible position used
		// in startPrint is the page being shown.
		PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
		pagerSnapHelper.attachToRecyclerView(mRecyclerView);

		// With no value yet, rendering waits for setBase64Value.
		if (!TextUtils.isEmpty(mBase64Value))
			renderBitmaps();

		initClick();

	}

	/**
	 * Shared by the adapter, renderBitmaps and startPrint; bitmaps are only appended to it, never
	 * removed.
	 */
	private ArrayList<Bitmap> bitmaps = new ArrayList<>();

	private void refreshWidthHeight() {
		// The defaults 100 and 150 apply until saveWidthHeight stores the sizes from a print that
		// went through.
		int printWidth = util().preferenceManager().get("PRINT_WIDTH", 100);
		int printHeight = util().preferenceManager().get("PRINT_HEIGHT", 150);
		mEtWidth.setText(String.valueOf(printWidth));
		mEtHeight.setText(String.valueOf(printHeight));
	}

	private void renderBitmaps() {
		// Runs on the UI thread, so decoding, PDF rendering and the adapter update all happen
		// there and can touch views directly.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(mBase64Value)) {
					long startTime = new Date().getTime();
					byte[] bt = Base64.decode(mBase64Value, Base64.DEFAULT);
					// The decoded bytes become a string in the platform default charset, and Gson
					// parses that string as GenerateCodeValue.
					String value = new String(bt);
					L.d("解码后json：" + value + " 耗时:" + (System.currentTimeMillis() - startTime));
					GenerateCodeValue generateCodeValue = new Gson().fromJson(value, GenerateCodeValue.class);
					mBase64Value = generateCodeValue.getValue();
					if (!TextUtils.isEmpty(mBase64Value))
						mBase64Value = mBase64Value.substring(mBase64Value.indexOf(",") + 1);
					if (type == 0) {
						// Type 0 yields at most one bitmap; a null decode adds nothing.
						bitmap = BitmapUtil.getBitmapFromBase64(mBase64Value);
						if (bitmap != null)
							bitmaps.add(bitmap);
					} else {


						try {
							BitmapUtil.convertBase64ToPdf(mBase64Value, MdFileOrImagePrintActivity.this);
							// After conversion, the code opens print.pdf in the app's external
							// files directory, read-only, as the PDF to render.
							String fileAbsolutePath = new File(getExternalFilesDir(""), "print.pdf").getAbsolutePath();
							File file = new File(fileAbsolutePath);
							file.exists();
							file.isFile();
							//设置文档
							mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

							if (mFileDescriptor != null) {
								//创建PdfRenderer
								mPdfRenderer = new PdfRenderer(mFileDescriptor);
							}
							for (int i = 0; i < mPdfRenderer.getPageCount(); i++) {
								//渲染某一页面
								mCurrentPage = mPdfRenderer.openPage(i);
								// Fits each page inside the width and height entries times 8 while
								// keeping its aspect ratio. For example, entries of 100 and 150
								// give 800 by 1200, and a 600 by 800 page gives min(1.333, 1.5) =
								// 1.333, so the bitmap is 800 by 1066. A non-numeric entry makes
								// parseInt throw NumberFormatException, which the IOException
								// catch below does not handle.
								double scale = Math.min((Integer.parseInt(mEtWidth.getText().toString()) * 8 * 1.0 / mCurrentPage.getWidth()) * 1.0, (Integer.parseInt(mEtHeight.getText().toString()) * 8 * 1.0 / mCurrentPage.getHeight()) * 1.0);
								int bitmapWidth = (int) (mCurrentPage.getWidth() * scale);
								int bitmapHeight = (int) (mCurrentPage.getHeight() * scale);
								bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
								mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
								// Each page is closed before the next openPage because a
								// PdfRenderer allows only one open page at a time.
								mCurrentPage.close();
								bitmaps.add(bitmap);
							}

							// Shows the first page in the single-image view; a PDF with zero pages
							// would make get(0) throw.
							mIvPreview.setImageBitmap(bitmaps.get(0));
						} catch (IOException e) {
							e.printStackTrace();
							// After a failure the load-failure message is shown, and the adapter
							// is still notified below with whatever pages were added.
							showMsg(R.string.failed_to_load);
						}
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	private Bitmap getPrintBitmap(Bitmap bitmap) {
		// Uses the same fit rule as PDF pages: a 400 by 600 bitmap with entries of 100 and 150
		// gives min(2, 2) = 2, which yields an 800 by 1200 copy.
		double scale = Math.min((Integer.parseInt(mEtWidth.getText().toString()) * 8 * 1.0 / bitmap.getWidth()) * 1.0, (Integer.parseInt(mEtHeight.getText().toString()) * 8 * 1.0 / bitmap.getHeight()) * 1.0);//最小的的缩放比例
		// At exactly 1 the bitmap is returned unchanged; any other factor, smaller or larger,
		// makes a nearest-neighbour scaled copy.
		if (scale != 1) {
			int bitmapWidth = (int) (bitmap.getWidth() * scale);//新的宽度
			int bitmapHeight = (int) (bitmap.getHeight() * scale);//新的高度
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false);//缩放,filter false 为最近邻模式 true 为双线性
		}
		return bitmap;
	}

	private void initClick() {
		// The start and next-page buttons each send a single command; failures are only logged,
		// with no message to the user.
		RxViewUtil.clicks(mRlClickToStart).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				try {
					HPRTPrinterHelper.Home();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		RxViewUtil.clicks(mRlClickToNextPage).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				try {
					HPRTPrinterHelper.Formfeed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		RxViewUtil.clicks(mTvPrint).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// With a port open, the page prints right away. Otherwise the Bluetooth list
				// opens, and nothing prints until print is tapped again.
				if (HPRTPrinterHelper.IsOpened()) {
					startPrint();
					return;
				}
				Bundler.selectBlueToothListActivity().start(MdFileOrImagePrintActivity.this);
			}
		});
	}

	private void startPrint() {

		try {

			// Returns NO_POSITION (-1) when nothing is laid out, which makes bitmaps.get throw
			// into the catch below.
			int currentPosition = mLayoutManager.findFirstVisibleItemPosition();

			// Commands are sent in this order: area size, direction, CLS, the image at 0,0, then
			// Print with the count field.
			HPRTPrinterHelper.printAreaSize(mEtWidth.getText().toString(), mEtHeight.getText().toString());
			// The horizontal radio button sends "1"; any other state, including neither button
			// checked, sends "0".
			HPRTPrinterHelper.Direction(mRbPrintDirectionHor.isChecked() ? "1" : "0");
			HPRTPrinterHelper.CLS();
			String printCount = mEtPrintCount.getText().toString();
			HPRTPrinterHelper.printImage("0", "0", getPrintBitmap(bitmaps.get(currentPosition)), true, false);
			HPRTPrinterHelper.Print(printCount, "1");
			// Sizes are saved only after every print command returned without an exception.
			saveWidthHeight();
			L.d("");

		} catch (Exception e) {
			e.printStackTrace();
			showMsg(R.string.failed);
		}


	}

	private void saveWidthHeight() {
		// getText() is checked for null, but an empty or non-numeric entry still throws from
		// parseInt, which reaches the catch in startPrint.
		util().preferenceManager().put("PRINT_WIDTH", mEtWidth.getText() != null ? Integer.parseInt(mEtWidth.getText().toString()) : 100);
		util().preferenceManager().put("PRINT_HEIGHT", mEtHeight.getText() != null ? Integer.parseInt(mEtHeight.getText().toString()) : 150);
	}

	@Override
	protected void initData() {
		// The page is loaded only when no value arrived; the loading dialog stays up until
		// setBase64Value hides it.
		if (TextUtils.isEmpty(mBase64Value)) {
			showLoadingDialog();
			mWebView.loadUrl("file:///android_asset/app-qr/index.html");
		}
	}

	/**
	 * Stores a new encoded value, closes the loading dialog opened in initData and renders it the
	 * same way as a value passed in.
	 */
	public void setBase64Value(String mBase64Value) {
		this.mBase64Value = mBase64Value;
		hideLoadingDialog();
		renderBitmaps();
	}


	public void initWebView() {

		WebSettings settings = mWebView.getSettings();
		// JavaScript must be on for the javascript: URLs loaded in onPageFinished.
		settings.setJavaScriptEnabled(true);
		settings.getJavaScriptEnabled();
		settings.setNeedInitialFocus(false);
		settings.setLoadsImagesAutomatically(true);//打开网页时自动加载图片
		settings.setBuiltInZoomControls(true);

		settings.setSupportZoom(true);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);        //设置缓存模式
		settings.setMediaPlaybackRequiresUserGesture(false);    // webview支持自动播放
		settings.setDisplayZoomControls(false);                // 隐藏缩放按钮

		settings.setUserAgentString(settings.getUserAgentString() + " Lorbedor Application");
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setDatabaseEnabled(true);
		String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		// 启用地理定位
		settings.setGeolocationEnabled(true);
		// 设置定位的数据库路径
		settings.setGeolocationDatabasePath(dir);
		// 开启DOM storage API
		settings.setDomStorageEnabled(true);


		// Exposes MDH5Interface to page scripts under the global name "Android".
		mWebView.addJavascriptInterface(new MDH5Interface(MdFileOrImagePrintActivity.this, mWebView), "Android");
		//防止js注入远程命令
		mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		mWebView.removeJavascriptInterface("accessibility");
		mWebView.removeJavascriptInterface("accessibilityTraversal");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Built each time a page finishes loading and placed between single quotes in a
				// javascript: URL. Type 1 calls _generateLabelPdf; type 0 calls _generateLabel.
				String qrcodeLabelString = WorkSheetControlUtils.generatePrintCode(mWorkSheetPrintModel, MdFileOrImagePrintActivity.this);
				if (type == 1) {
					mWebView.loadUrl("javascript:_generateLabelPdf('" + qrcodeLabelString + "')");
				} else
					mWebView.loadUrl("javascript:_generateLabel('" + qrcodeLabelString + "')");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
				// Both dialog buttons cancel the handler, so the load stops at an SSL error
				// whichever button is chosen.
				new ShowSslErrorDialog(MdFileOrImagePrintActivity.this, new ShowSslErrorDialog.OnDialogClickListener() {
					@Override
					public void onPostive() {
						handler.cancel();
					}

					@Override
					public void onNegative() {
						handler.cancel();
					}
				});
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				return super.onConsoleMessage(consoleMessage);
			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields through the generated ViewBinder.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The renderer and descriptor exist only after a type 1 render, hence the null checks;
		// close errors are only logged.
		if (mPdfRenderer != null)
			mPdfRenderer.close();
		try {
			if (mFileDescriptor != null)
				mFileDescriptor.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			HPRTPrinterHelper.PortClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private MenuItem mMemuStatus;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_print, menu);
		// Kept so refreshMenuStatus can retitle the item whenever the connection state may have
		// changed.
		mMemuStatus = menu.findItem(R.id.menu_print_status);
		refreshMenuStatus();
		return super.onCreateOptionsMenu(menu);
	}

	private void refreshMenuStatus() {
		if (mMemuStatus != null) {
			// The title offers disconnect while a port is open and connect otherwise, matching
			// what selecting the item does.
			mMemuStatus.setTitle(HPRTPrinterHelper.IsOpened() ? R.string.bluetooth_disconnect : R.string.bluetooth_connect);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_print_status) {
			// Selecting the item closes an open port or opens the Bluetooth list. The title only
			// changes on the next refreshMenuStatus, for example from onResume.
			if (HPRTPrinterHelper.IsOpened()) {
				try {
					HPRTPrinterHelper.PortClose();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				Bundler.selectBlueToothListActivity().start(this);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the port whenever the activity stops, including when the Bluetooth list is opened
		// from here.
		try {
			HPRTPrinterHelper.PortClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Retitles the menu item after returning, for example from the Bluetooth list.
		refreshMenuStatus();
	}

	@Override
	protected IPresenter bindPresenter() {
		return null;
	}
}
