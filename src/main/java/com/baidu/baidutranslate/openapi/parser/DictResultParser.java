/*
 * Turns a dictionary JSON reply into a DictResult. parse first reads the top-level error fields,
 * and only when both are zero does it choose a branch for zh to en or en to zh. Each branch walks
 * nested arrays through a pair of list and item helpers: symbols, then parts, then means. The en
 * to zh branch also reads an exchange object of word forms. Helpers return null for a missing
 * array or object and skip null items, so an absent section stays null while a present one becomes
 * a list, possibly empty; a JSON or runtime failure makes parse return null instead of throwing.
 */
package com.baidu.baidutranslate.openapi.parser;

import com.baidu.baidutranslate.openapi.entity.DictMean;
import com.baidu.baidutranslate.openapi.entity.DictResult;
import com.baidu.baidutranslate.openapi.entity.Exchange;
import com.baidu.baidutranslate.openapi.entity.Symbol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个工具类. 它负责把json object 解析成{@link DictResult}类的实例.
 * 
 * 
 */
public final class DictResultParser {

    /**
     * 把json object 解析成 DictResult类的实例
     * 
     * @param jsonstr
     * @return
     */
    public static DictResult parse(String jsonstr) {
        try {
            if (jsonstr == null) {
                return null;
            }

            DictResult result = null;
            
            // The constructor throws JSONException for text that is not a JSON object, which leads
            // to the null return at the end.
            JSONObject json = new JSONObject(jsonstr);
            // optInt yields 0 for an absent or non-numeric key, so 0 in either field means no
            // error.
            int errno = json.optInt("errno");
            int error_code = json.optInt("error_code");
            String error_msg = json.optString("error_msg");
            
            //优先拿error_code, 接着是errno
            if ( error_code != 0 ) {
                // error_code wins over errno: a reply with error_code 20 and errno 5 yields
                // error_code 20, and errno is used only when error_code is 0. The same error_msg
                // is copied in both branches.
                result = new DictResult();
                result.error_code = error_code;
                result.error_msg = error_msg;  
            } else if( errno != 0) {
                result = new DictResult();
                result.error_code = errno;
                result.error_msg = error_msg;
            }
            else {
                // When from or to is absent, neither supported pair matches, so the
                // unsupported-direction branch is taken.
                String srcLang = json.optString("from");
                String dstLang = json.optString("to");
                
                result = new DictResult();
                result.from = srcLang;
                result.to = dstLang;
                
                // data may be null; the direction branches dereference it directly, so a missing
                // data object raises a NullPointerException that the RuntimeException catch turns
                // into a null result.
                JSONObject data = json.optJSONObject("data");
                
                // Only the exact pairs zh to en and en to zh are parsed. Symbols use different
                // field names in each direction, and only en to zh has an exchange block. Any
                // other pair keeps from and to but gets the code that ErrorMessages maps to the
                // unsupported-direction text, with error_msg left unset.
                if ("zh".equals(srcLang) && "en".equals(dstLang)) {
                    result.word_name = data.optString("word_name");
                    result.symbols = parseZhEnSymbols(data.optJSONArray("symbols"));
                }else if ("en".equals(srcLang) && "zh".equals(dstLang)) {
                    result.word_name = data.optString("word_name");
                    result.symbols = parseEnZhSymbols(data.optJSONArray("symbols"));
                    result.exchange = parseExchange(data.optJSONObject("exchange"));
                }else {
                    // 不支持的翻译方向
                    result.error_code = 7348224;
                }
            }
            
            // On this path the result is non-null; callers tell errors apart by a non-zero
            // error_code.
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch(RuntimeException e){
            e.printStackTrace();
        }

        // Reached only after an exception was caught and printed.
        return null;
    }

    //中译英
    private static List<Symbol> parseZhEnSymbols(JSONArray symbolsArr) {
        // A missing symbols array gives a null list, not an empty one.
        if (symbolsArr == null) {
            return null;
        }

        List<Symbol> symbols = new ArrayList<Symbol>();
        for (int i = 0; i < symbolsArr.length(); i++) {
            // optJSONObject returns null for elements that are not objects, and parseZhEnSymbol
            // hands that null back, so such entries are dropped.
            Symbol symbol = parseZhEnSymbol(symbolsArr.optJSONObject(i));
            if (symbol != null) {
                symbols.add(symbol);
            }
        }

        return symbols;
    }
    
    //英译中
    private static List<Symbol> parseEnZhSymbols(JSONArray symbolsArr) {
        if (symbolsArr == null) {
            return null;
        }

        List<Symbol> symbols = new ArrayList<Symbol>();
        for (int i = 0; i < symbolsArr.length(); i++) {
            // Same walk as parseZhEnSymbols, but each item goes through the en to zh symbol
            // reader.
            Symbol symbol = parseEnZhSymbol(symbolsArr.optJSONObject(i));
            if (symbol != null) {
                symbols.add(symbol);
            }
        }

        return symbols;
    }

    //中译英数据
    private static Symbol parseZhEnSymbol(JSONObject symbolJson) {
        Symbol symbol = null;
        if (symbolJson == null) {
            return symbol;
        }
        symbol = new Symbol();
        
        // ph_zh is preferred and word_symbol is the fallback: a symbol with both keys takes ph_zh,
        // and one with neither leaves ph_zh unset. isNull is true both for a missing key and for a
        // JSON null.
        if (!symbolJson.isNull("ph_zh")) {
            symbol.ph_zh = symbolJson.optString("ph_zh");
        }else if(!symbolJson.isNull("word_symbol")){
            symbol.ph_zh = symbolJson.optString("word_symbol");
        }
        
        // A missing parts array leaves dict_means null.
        symbol.dict_means = parseZhMeans(symbolJson
                .optJSONArray("parts"));

        return symbol;
    }
    
  //英译中数据
    private static Symbol parseEnZhSymbol(JSONObject symbolJson) {
        Symbol symbol = null;
        if (symbolJson == null) {
            return symbol;
        }
        symbol = new Symbol();
        
        // American and British phonetics are read independently; each stays unset when its key is
        // missing or null.
        if (!symbolJson.isNull("ph_am")) {
            symbol.ph_am = symbolJson.optString("ph_am");
        }
        
        if (!symbolJson.isNull("ph_en")) {
            symbol.ph_en = symbolJson.optString("ph_en");
        }
        
        symbol.dict_means = parseEnMeans(symbolJson
                .optJSONArray("parts"));

        return symbol;
    }

    //中译英
    private static List<DictMean> parseZhMeans(JSONArray meansArr) {
        // A missing parts array gives null; non-object parts are skipped.
        if (meansArr == null) {
            return null;
        }

        List<DictMean> means = new ArrayList<DictMean>();
        for (int i = 0; i < meansArr.length(); i++) {
            DictMean mean = parseZhMean(meansArr.optJSONObject(i));
            if (mean != null) {
                means.add(mean);
            }
        }

        return means;
    }
    
    //英译中
    private static List<DictMean> parseEnMeans(JSONArray meansArr) {
        // Same shape as parseZhMeans, but each part goes through the en to zh reader.
        if (meansArr == null) {
            return null;
        }

        List<DictMean> means = new ArrayList<DictMean>();
        for (int i = 0; i < meansArr.length(); i++) {
            DictMean mean = parseEnMean(meansArr.optJSONObject(i));
            if (mean != null) {
                means.add(mean);
            }
        }

        return means;
    }

    //中译英数据
    private static DictMean parseZhMean(JSONObject meanJson) {
        DictMean mean = null;
        if (meanJson == null) {
            return mean;
        }
        
        mean = new DictMean();
        // part wins over part_name, the same fallback pattern as ph_zh and word_symbol.
        if (!meanJson.isNull("part")) {
            mean.part = meanJson.optString("part");
        }else if (!meanJson.isNull("part_name")) {
            mean.part = meanJson.optString("part_name");
        }
        // Without a means array, mean.means stays unset rather than becoming an empty list.
        JSONArray jmeans = meanJson.optJSONArray("means");
        if (jmeans != null) {
            List<String> temp = new ArrayList<String>();
            for (int i = 0; i < jmeans.length(); i++) {
                // means accepts two shapes, objects holding word_mean and plain strings. For
                // example, [{"word_mean":"hello"},"hi"] yields ["hello","hi"]. An object without
                // word_mean adds nothing.
                JSONObject obj = jmeans.optJSONObject(i);
                String ss = null;
                if(obj != null)
                {
                
                    if (!obj.isNull("word_mean")) {
                        ss = obj.optString("word_mean");
                        if (ss != null) {
                            temp.add(ss);
                        }
                    }
                }else{
                    ss = jmeans.optString(i);
                    if (ss != null) {
                        temp.add(ss);
                    }
                }
               
            }
            mean.means = temp;
        }

        return mean;
    }
    
  //英译中数据
    private static DictMean parseEnMean(JSONObject meanJson) {
        DictMean mean = null;
        if (meanJson == null) {
            return mean;
        }
        
        mean = new DictMean();
        // Unlike the zh to en reader, there is no part_name fallback here.
        if (!meanJson.isNull("part")) {
            mean.part = meanJson.optString("part");
        }
        
        JSONArray jmeans = meanJson.optJSONArray("means");
        if (jmeans != null) {
            List<String> temp = new ArrayList<String>();
            for (int i = 0; i < jmeans.length(); i++) {
                // Elements are taken as plain strings; object elements are not unpacked into
                // word_mean as in parseZhMean.
                String ss = jmeans.optString(i);
                if (ss != null) {
                    temp.add(ss);
                }
            }
            mean.means = temp;
        }

        return mean;
    }
    
    //英译中数据
    private static Exchange parseExchange(JSONObject exchange)
    {
           // A missing exchange object gives null; otherwise each word-form field stays unset when
           // its key is absent.
           if ( exchange == null ) return null;
           Exchange exch = new Exchange();
           JSONArray json;
      
           // All seven word-form keys are read the same way: the assignment inside the condition
           // reuses json, and each present array becomes a list of its elements as strings.
           if((json = exchange.optJSONArray("word_er")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_er = list;
           }
           
           if((json = exchange.optJSONArray("word_est")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_est = list;
           }
           
           
           if((json = exchange.optJSONArray("word_ing")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_ing = list;
           }
           
           // Past tense and, below, past participle are kept as separate lists even when they hold
           // the same words.
           if((json = exchange.optJSONArray("word_past")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_past = list;
           }
           
           if((json = exchange.optJSONArray("word_done")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_done = list;
           }
           
           if((json = exchange.optJSONArray("word_pl")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_pl = list;
           }
           
           
           if((json = exchange.optJSONArray("word_third")) != null)
           {
               List<String> list = new ArrayList<String>();
              for(int i = 0; i< json.length(); i++ )
              {
                  String ss = json.optString(i);
                  if ( ss != null)
                      list.add(ss);   
              }
              exch.word_third = list;
           }           
           
         // An exchange object with none of the seven arrays still yields a non-null Exchange with
         // every list unset.
         return exch;
    }
}
