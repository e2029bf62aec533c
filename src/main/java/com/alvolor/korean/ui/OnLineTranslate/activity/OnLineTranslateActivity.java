/*
 * Runs voice translation between Chinese and Korean. Tapping a language icon starts speech
 * recognition, the first recognized phrase goes to an online translator, and the translation is
 * spoken aloud. When the speaking vocalizer reports that it has begun, the pair is added to the
 * on-screen history and saved through OnLineDb. A ConfirmDialog shows recognition progress, with
 * OK ending recording and Cancel cancelling it. The recognizer and translate callbacks pass each
 * pair to the vocalizer listeners through the shared mOnLineEntity_temp, and mCurrentRecognizer
 * tells which recognizer errors belong to.
 */
package com.alvolor.korean.ui.OnLineTranslate.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.baidutranslate.openapi.TranslateClient;
import com.baidu.baidutranslate.openapi.callback.ITransResultCallback;
import com.baidu.baidutranslate.openapi.entity.TransResult;
import com.nuance.nmdp.speechkit.Recognition;
import com.nuance.nmdp.speechkit.Recognizer;
import com.nuance.nmdp.speechkit.SpeechError;
import com.nuance.nmdp.speechkit.Vocalizer;
import com.alvolor.korean.R;
import com.alvolor.korean.base.BaseActivity;
import com.alvolor.korean.db.OnLineDb;
import com.alvolor.korean.injectview.ViewId;
import com.alvolor.korean.ui.OnLineTranslate.adapter.OnLineAdapter;
import com.alvolor.korean.ui.OnLineTranslate.entity.OnLineEntity;
import com.alvolor.korean.utils.LogHelper;
import com.alvolor.korean.utils.SpeechHelper;
import com.alvolor.korean.widget.ConfirmDialog;

import java.util.ArrayList;

public class OnLineTranslateActivity extends BaseActivity implements View.OnClickListener{
	
	@ViewId
	private ImageView ivchinese;
	@ViewId
	private ImageView ivkorean;
	@ViewId
	private ListView listview;
	
	
	/**
	 * The two translation vocalizers report to listeners that record the result, while the two
	 * text vocalizers use a listener that does nothing.
	 */
	private Vocalizer mKoreanVocalizer;
    private Vocalizer mChineseVocalizer;
    private Vocalizer mChineseTextVocalizer;
    private Vocalizer mKoreanTextVocalizer;
    
    /**
     * Backs the list adapter. It starts with the stored history from fillStaticUI and grows by one
     * entry each time a translation starts being spoken.
     */
    private ArrayList<OnLineEntity> mDataList = new ArrayList<OnLineEntity>();
    
	/**
	 * Language codes for the translate client: the Chinese listener translates zh to kor and the
	 * Korean listener kor to zh.
	 */
	private String mChineseLang = "zh";
	private String mKoreanLang = "kor";
    
    /**
     * Gets a new context object on every speak call; nothing shown reads it back.
     */
    private  Object _lastTtsContext = null;

	private Handler mHandler = new Handler();
	
	/**
	 * Set on each icon tap and set to null by Cancel. onError compares against it, so errors from
	 * a cancelled or replaced recognizer raise no toast.
	 */
	private Recognizer mCurrentRecognizer;
	/**
	 * These listeners are built while the object is constructed, before onCreate assigns dialog.
	 * They read the dialog field only when a callback runs, so they see the instance made in
	 * onCreate.
	 */
	private Recognizer.Listener mChineseListener = createChineseListener();
	private Recognizer.Listener mKoreanListener = createKoreanListener();
	private ConfirmDialog dialog = null;
	
	private TranslateClient mTranslateClient;
	
	private OnLineAdapter onLineAdapter;
	
	
	//临时存放插入到数据库和展示数据
	private OnLineEntity mOnLineEntity_temp = new OnLineEntity();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlinetranslate_activity);
		
		// Created before any recognizer can start, since onClick is the only place one is started.
		dialog = new ConfirmDialog(this, R.style.confirmDialogStyle);
		
		mTranslateClient = new TranslateClient(this, "YOUR_BAIDU_TRANSLATE_API_KEY");
        
        TranslateClient.enableLog(true);
        

	       // Create vocalizer for reading translation results aloud.
	       mKoreanVocalizer = SpeechHelper.getInstance().getSpeechKit()
	               .createVocalizerWithLanguage("ko_KR" , koreanVocalizerListener, new Handler());
	       mChineseVocalizer = SpeechHelper.getInstance().getSpeechKit()
	               .createVocalizerWithLanguage("zh_CN" , chineseVocalizerListener, new Handler());
	       // The text vocalizers share textVocalizerListener, whose callbacks are empty, so speech
	       // started through clickChinese or clickKorean adds nothing to the history. The listener
	       // fields are instance initializers and are already set when onCreate runs.
	       mChineseTextVocalizer = SpeechHelper.getInstance().getSpeechKit()
	               .createVocalizerWithLanguage("zh_CN" , textVocalizerListener, new Handler());
	       mKoreanTextVocalizer = SpeechHelper.getInstance().getSpeechKit()
	               .createVocalizerWithLanguage("ko_KR" , textVocalizerListener, new Handler());

	}
	
	@Override
	protected void fillStaticUI() {
		
		ivchinese.setOnClickListener(this);
		ivkorean.setOnClickListener(this);
		
		onLineAdapter = new OnLineAdapter(this);
		listview.setAdapter(onLineAdapter);

		// Stored history is shown with the selection at index size minus one, so the newest pair
		// is in view.
		mDataList.addAll(OnLineDb.getInstance().getList());
		onLineAdapter.setList(mDataList);
		listview.setSelection(mDataList.size()-1);
		onLineAdapter.notifyDataSetChanged();
		
	}
	
	private Recognizer.Listener createChineseListener() {
        return new Recognizer.Listener() {

            @Override
            public void onRecordingBegin(Recognizer recognizer) {
            	
            	dialog.setInfo("温馨提示", "倾听中...");
            	LogHelper.i(OnLineTranslateActivity.this, "RecordingRecordingRecording");
            }

            @Override
            public void onRecordingDone(Recognizer recognizer) {
            	dialog.setInfo("温馨提示", "处理中...");
            }

            @Override
            public void onError(Recognizer recognizer, SpeechError error) {
            	// The dialog closes on every error. A toast appears only when the error comes from
            	// mCurrentRecognizer and its code is not 5. After Cancel sets mCurrentRecognizer
            	// to null, an error from the cancelled recognizer no longer matches, so it stays
            	// silent.
            	dialog.dismiss();
            	if(recognizer == mCurrentRecognizer ){
            		if(error.getErrorCode() != 5){
            			toastException();
            		}
            		return;
            	}
            	
            }

            @Override
            public void onResults(Recognizer recognizer, Recognition results) {
            	// Every result is copied, but only the first, rs[0], is used as the recognized
            	// phrase.
            	final int count = results.getResultCount();

            	final Recognition.Result[] rs = new Recognition.Result[count];
            	for (int i = 0; i < count; i++) {
            		rs[i] = results.getResult(i);
            	}
                // With no results, an error is shown and the dialog is closed.
                if(rs.length>0){
                	
                	final String content = rs[0].getText();

                	if(TextUtils.isEmpty(content)){
                		toastException();
                		return;
                	}
                	
                	
                	// Chinese speech is translated to Korean. On success the Korean text is spoken
                	// and the pair is stored in mOnLineEntity_temp with fromType 1, which
                	// koreanVocalizerListener later copies into the history.
                	mTranslateClient.translate(content, mChineseLang, mKoreanLang, new ITransResultCallback() {
                		
                		@Override
                		public void onResult(TransResult transResult) {
                			if(transResult != null && transResult.error_code == 0){
                				speakKorean(transResult.trans_result);
                				
                				mOnLineEntity_temp.setChinese(content);
                				mOnLineEntity_temp.setKorean(transResult.trans_result);
                				mOnLineEntity_temp.setFromType(1);
                			}else {
                				toastException();
							}
                		}
                	});
                }else{
                	toastException();
                	dialog.dismiss();
                }
                
            }

        };
    }
	
	private Recognizer.Listener createKoreanListener() {
        return new Recognizer.Listener() {

            @Override
            public void onRecordingBegin(Recognizer recognizer) {
            	
            	dialog.setInfo("温馨提示", "倾听中...");
            	LogHelper.i(OnLineTranslateActivity.this, "RecordingRecordingRecording");
            }

            @Override
            public void onRecordingDone(Recognizer recognizer) {
            	dialog.setInfo("温馨提示", "处理中...");
            }

            @Override
            public void onError(Recognizer recognizer, SpeechError error) {
            	
            	
            	dialog.dismiss();
            	if(recognizer == mCurrentRecognizer ){
            		if(error.getErrorCode() != 5){
            			toastException();
            		}
            		return;
            	}
            	
            }

            @Override
            public void onResults(Recognizer recognizer, Recognition results) {
            	final int count = results.getResultCount();

            	final Recognition.Result[] rs = new Recognition.Result[count];
            	for (int i = 0; i < count; i++) {
            		rs[i] = results.getResult(i);
            	}
            	
                if(rs.length>0){
                	final String content = rs[0].getText();
                	if(TextUtils.isEmpty(content)){
                		toastException();
                		return;
                	}
                	
                	// The Chinese flow in reverse: Korean is translated to Chinese, the Chinese
                	// text is spoken, and the pair is stored with fromType 2 for
                	// chineseVocalizerListener to record.
                	mTranslateClient.translate(content, mKoreanLang, mChineseLang, new ITransResultCallback() {
                		
                		@Override
                		public void onResult(TransResult transResult) {
                			if(transResult != null && transResult.error_code == 0){
                				speakChinese(transResult.trans_result);
                				mOnLineEntity_temp.setChinese(transResult.trans_result);
                				mOnLineEntity_temp.setKorean(content);
                				mOnLineEntity_temp.setFromType(2);
                			}else {
                				toastException();
                			}
                		}
                	});
                	
                }else{
                	toastException();
                	dialog.dismiss();
                }
                
            }

        };
    }
	
    /**
     * Speaks the given text with the Korean text vocalizer. Its listener is empty, so nothing is
     * recorded.
     */
    public void clickChinese( String str) {
        _lastTtsContext = new Object();
        
        mKoreanTextVocalizer.speakString(str, _lastTtsContext);
    }
    
    
    /**
     * Speaks with the Chinese text vocalizer and, like clickChinese, leaves the history unchanged.
     */
    public void clickKorean(final String str ) {
    	
        _lastTtsContext = new Object();
        
        mChineseTextVocalizer.speakString(str, _lastTtsContext);
    }
	
    
    /**
     * Goes through mKoreanVocalizer so that koreanVocalizerListener records the pair once speaking
     * starts.
     */
    private  void speakKorean(String str){
    	
        final Object context = new Object();
        _lastTtsContext = context;
        mKoreanVocalizer.speakString(str, context);
    }
    
	private void speakChinese(String str){
    	
        final Object context = new Object();
        _lastTtsContext = context;
        mChineseVocalizer.speakString(str, context);
    }
	
	Vocalizer.Listener textVocalizerListener = new Vocalizer.Listener() {

        @Override
        public void onSpeakingBegin(final Vocalizer vocalizer, final String text, final Object context) {
        }

        @Override
        public void onSpeakingDone(final Vocalizer vocalizer, final String text, final SpeechError error, final Object context) {
        }

    };
	
    Vocalizer.Listener koreanVocalizerListener = new Vocalizer.Listener() {

        @Override
        public void onSpeakingBegin(final Vocalizer vocalizer, final String text, final Object context) {

        	// A new entity is copied from mOnLineEntity_temp because that object is reused for
        	// every translation. Adding it directly would make every list entry change with the
        	// next result.
        	OnLineEntity entity = new OnLineEntity();
        	entity.setChinese(mOnLineEntity_temp.getChinese());
        	entity.setKorean(mOnLineEntity_temp.getKorean());
        	entity.setFromType(mOnLineEntity_temp.getFromType());
        	mDataList.add(entity);
    		onLineAdapter.notifyDataSetChanged();
    		listview.setSelection(mDataList.size());
        	// The pair is saved from the temp fields. On the success path the dialog is closed
        	// only here, so it stays open until speech begins.
        	OnLineDb.getInstance().add(mOnLineEntity_temp.getChinese(),mOnLineEntity_temp.getKorean(), mOnLineEntity_temp.getFromType());
        	
        	dialog.dismiss();
        }

        @Override
        public void onSpeakingDone(final Vocalizer vocalizer, final String text, final SpeechError error, final Object context) {
        }

    };
    
	
	Vocalizer.Listener chineseVocalizerListener = new Vocalizer.Listener() {

        @Override
        public void onSpeakingBegin(final Vocalizer vocalizer, final String text, final Object context) {

        	// Same recording steps as koreanVocalizerListener, reached when a Korean-to-Chinese
        	// translation starts being spoken.
        	OnLineEntity entity = new OnLineEntity();
        	entity.setChinese(mOnLineEntity_temp.getChinese());
        	entity.setKorean(mOnLineEntity_temp.getKorean());
        	entity.setFromType(mOnLineEntity_temp.getFromType());
        	mDataList.add(entity);
    		onLineAdapter.notifyDataSetChanged();
    		listview.setSelection(mDataList.size());
        	OnLineDb.getInstance().add(mOnLineEntity_temp.getChinese(),mOnLineEntity_temp.getKorean(), mOnLineEntity_temp.getFromType());
        	
        	dialog.dismiss();
        }

        @Override
        public void onSpeakingDone(final Vocalizer vocalizer, final String text, final SpeechError error, final Object context) {
        }

    };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		//语音识别中文
		case R.id.ivchinese:
			
			// dictation recognizer with long end-of-speech detection
			mCurrentRecognizer = SpeechHelper.getInstance().getSpeechKit().createRecognizer(
	                "dictation", 2, "cmn-CHN",
	                mChineseListener, mHandler);
	        // The recognizer starts before the dialog is shown. The listener's recording callbacks
	        // then replace the initializing text.
	        mCurrentRecognizer.start();
	        dialog.setInfo("温馨提示", "初始化中,请稍等...");
	        // The listener is replaced on each tap, so OK and Cancel act on whatever
	        // mCurrentRecognizer holds when they are pressed.
	        dialog.setonConfirmClickListener(new ConfirmDialog.onConfirmClickListener() {
	        	@Override
	        	public void onOkClick() {
	        		if(mCurrentRecognizer != null){
	        			mCurrentRecognizer.stopRecording();
	        		}
	        	}
	        	
	        	@Override
	        	public void onCancelClick() {
	        		if(mCurrentRecognizer != null){
	        			mCurrentRecognizer.cancel();
	        			mCurrentRecognizer = null;
	        		}
	        	}
	        });
	        dialog.show();
	        
			break;
			
		//语音识别韩文
		case R.id.ivkorean:
			
			// Same as the Chinese case but with the ko_KR language and mKoreanListener.
			mCurrentRecognizer = SpeechHelper.getInstance().getSpeechKit().createRecognizer(
	                "dictation", 2, "ko_KR",
	                mKoreanListener, mHandler);
	        mCurrentRecognizer.start();
	        dialog.setInfo("温馨提示", "初始化中,请稍等...");
	        dialog.setonConfirmClickListener(new ConfirmDialog.onConfirmClickListener() {              
	        	@Override
	        	public void onOkClick() {
	        		if(mCurrentRecognizer != null){
	        			mCurrentRecognizer.stopRecording();
	        		}
	        	}
	        	
	        	@Override
	        	public void onCancelClick() {
	        		if(mCurrentRecognizer != null){
	        			mCurrentRecognizer.cancel();
	        			mCurrentRecognizer = null;
	        		}
	        	}
	        });
	        dialog.show();
	        
		default:
			break;
		}
	}
	

}
