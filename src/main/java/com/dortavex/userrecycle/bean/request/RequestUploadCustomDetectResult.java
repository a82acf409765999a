/*
 * Request payload for a custom detection result: order and record identifiers, a detection type
 * and a tree of questions. Each CustomQuestionListDTO holds an id, a name and its own list of
 * CustomOptionListDTO entries, so the payload nests three levels: result, questions and options.
 * All three classes are plain getter and setter holders, and the setters store lists by reference
 * as passed.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;
import java.util.List;

public class RequestUploadCustomDetectResult implements Serializable {

   /**
    * orderId and detectType are primitive ints, so they read 0 when never set.
    */
   private  int orderId;
   private  String recordNo;
   private  int detectType;
   private  String detectRecordNo;
   /**
    * Null until setCustomQuestionList is called, so callers iterating getCustomQuestionList must
    * allow for that.
    */
   private List<CustomQuestionListDTO> customQuestionList;

    public List<CustomQuestionListDTO> getCustomQuestionList() {
        return customQuestionList;
    }

    public String getDetectRecordNo() {
        return detectRecordNo;
    }

    public int getDetectType() {
        return detectType;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setCustomQuestionList(List<CustomQuestionListDTO> customQuestionList) {
        this.customQuestionList = customQuestionList;
    }

    public void setDetectRecordNo(String detectRecordNo) {
        this.detectRecordNo = detectRecordNo;
    }

    public void setDetectType(int detectType) {
        this.detectType = detectType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    /**
     * Static nested, so instances need no enclosing RequestUploadCustomDetectResult and serialize
     * as plain objects inside the question list.
     */
    public static class CustomQuestionListDTO {
       private int customQuestionId;
       private String customQuestionName;
       private List<CustomOptionListDTO> customOptionList;

        public List<CustomOptionListDTO> getCustomOptionList() {
            return customOptionList;
        }

        public int getCustomQuestionId() {
            return customQuestionId;
        }

        public String getCustomQuestionName() {
            return customQuestionName;
        }

        public void setCustomOptionList(List<CustomOptionListDTO> customOptionList) {
            this.customOptionList = customOptionList;
        }

        public void setCustomQuestionId(int customQuestionId) {
            this.customQuestionId = customQuestionId;
        }

        public void setCustomQuestionName(String customQuestionName) {
            this.customQuestionName = customQuestionName;
        }

        /**
         * Leaf of the tree: one option, an id and a name, listed under its question's
         * customOptionList.
         */
        public static class CustomOptionListDTO {
           private int customOptionId;
           private String customOptionName;

            public int getCustomOptionId() {
                return customOptionId;
            }

            public String getCustomOptionName() {
                return customOptionName;
            }

            public void setCustomOptionId(int customOptionId) {
                this.customOptionId = customOptionId;
            }

            public void setCustomOptionName(String customOptionName) {
                this.customOptionName = customOptionName;
            }
        }
    }
}
