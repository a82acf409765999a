/*
 * Serializable holder for a custom question: a localised title map, a list of
 * DetectResultChildBean options, a sort value and a name, plus an isCustom flag with no key in the
 * sample JSON. Two static nested classes sit alongside. I18nMapDTO holds the title texts per
 * language. DataDTO is a question shape with its own inner I18nMapDTO and several Object-typed
 * fields, and it does not implement Serializable. None of the outer fields has type DataDTO.
 */
package com.dortavex.userrecycle.bean.reponse;

import com.dortavex.userrecycle.bean.DetectResultChildBean;

import java.io.Serializable;
import java.util.List;

public class CustomQuestionBean implements Serializable {

    /**
     * i18nMap : {"defLang":"ZH_CN","enUS":"Attach for receipt","jaJP":"Attach for receipt","zhCN":"机身附条"}
     * data : [{"optionId":1391,"optionName":"机身附条清晰，且与手机贴合在一起，角度无偏斜，附条有客户本人的手写内容","isNormal":1,"checked":true,"i18nMap":{"defLang":"ZH_CN","enUS":"机身附条清晰，且与手机贴合在一起，角度无偏斜，附条有客户本人的手写内容","jaJP":"Body strip is clear, fits snugly on the phone, angle is not skewed, and the strip has handwritten contents of the customer","zhCN":"机身附条清晰，且与手机贴合在一起，角度无偏斜，附条有客户本人的手写内容"}},{"optionId":1392,"optionName":"状态不符合要求","isNormal":0,"i18nMap":{"defLang":"ZH_CN","enUS":"状态不符合要求","zhCN":"状态不符合要求"}}]
     * sort : 9990
     * name : Attach for receipt
     */

    private I18nMapDTO i18nMap;
    /**
     * Uses DetectResultChildBean rather than ChildData. The sample option entries also carry a
     * checked flag and their own i18nMap.
     */
    private List<DetectResultChildBean> data;
    private int sort;
    /**
     * Holds one display string apart from i18nMap, so the two can differ. In the sample it equals
     * the enUS text.
     */
    private String name;

    /**
     * Has no sample key and defaults to false. Because the accessor pair is
     * isIsCustom/setIsCustom, bean tools that derive names from accessors see a property called
     * isCustom.
     */
    private boolean isCustom;

    public boolean isIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public I18nMapDTO getI18nMap() {
        return i18nMap;
    }

    public void setI18nMap(I18nMapDTO i18nMap) {
        this.i18nMap = i18nMap;
    }

    public List<DetectResultChildBean> getData() {
        return data;
    }

    public void setData(List<DetectResultChildBean> data) {
        this.data = data;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static and Serializable, so it can be built without an outer instance and travel inside a
     * serialized CustomQuestionBean. Each language text is a separate string, and defLang holds a
     * code such as ZH_CN in the sample. Nothing here picks a text by defLang, so the reader of the
     * object chooses which field to show.
     */
    public static class I18nMapDTO implements Serializable {
        /**
         * defLang : ZH_CN
         * enUS : Attach for receipt
         * jaJP : Attach for receipt
         * zhCN : 机身附条
         */

        private String defLang;
        private String enUS;
        private String jaJP;
        private String zhCN;

        public String getDefLang() {
            return defLang;
        }

        public void setDefLang(String defLang) {
            this.defLang = defLang;
        }

        public String getEnUS() {
            return enUS;
        }

        public void setEnUS(String enUS) {
            this.enUS = enUS;
        }

        public String getJaJP() {
            return jaJP;
        }

        public void setJaJP(String jaJP) {
            this.jaJP = jaJP;
        }

        public String getZhCN() {
            return zhCN;
        }

        public void setZhCN(String zhCN) {
            this.zhCN = zhCN;
        }
    }

    /**
     * Its Object-typed fields (selectIdList, key, isSkip, info, categorys) take whatever the
     * mapper produces. With Gson, for example, a JSON object becomes a map and a number becomes a
     * Double, so check the runtime type before casting.
     */
    public static class DataDTO {

        /**
         * Inside DataDTO the name I18nMapDTO resolves to DataDTO.I18nMapDTO below, not to
         * CustomQuestionBean.I18nMapDTO. The two types are not assignable to each other despite
         * having identical fields.
         */
        private I18nMapDTO i18nMap;
        private Object selectIdList;
        /**
         * questionId and multipleChoice are ints here, while Child keeps the same names as
         * strings. Moving values between the two shapes needs explicit parsing.
         */
        private int questionId;
        private String questionName;
        private int sort;
        private int multipleChoice;
        private Object key;
        private Object isSkip;
        private Object info;
        /**
         * Holds ResponseOptionDBean entries, a different element type from the outer data list of
         * DetectResultChildBean.
         */
        private List<ResponseOptionDBean> data;
        private Object categorys;

        public I18nMapDTO getI18nMap() {
            return i18nMap;
        }

        public void setI18nMap(I18nMapDTO i18nMap) {
            this.i18nMap = i18nMap;
        }

        public Object getSelectIdList() {
            return selectIdList;
        }

        public void setSelectIdList(Object selectIdList) {
            this.selectIdList = selectIdList;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getMultipleChoice() {
            return multipleChoice;
        }

        public void setMultipleChoice(int multipleChoice) {
            this.multipleChoice = multipleChoice;
        }

        public Object getKey() {
            return key;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public Object getIsSkip() {
            return isSkip;
        }

        public void setIsSkip(Object isSkip) {
            this.isSkip = isSkip;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public List<ResponseOptionDBean> getData() {
            return data;
        }

        public void setData(List<ResponseOptionDBean> data) {
            this.data = data;
        }

        public Object getCategorys() {
            return categorys;
        }

        public void setCategorys(Object categorys) {
            this.categorys = categorys;
        }

        /**
         * Static but, unlike the outer I18nMapDTO, not Serializable. Language fields may repeat
         * one another, as in the sample where enUS equals zhCN, so each is read on its own.
         */
        public static class I18nMapDTO {
            /**
             * defLang : ZH_CN
             * enUS : 机身附条清晰，且与手机贴合在一起，角度无偏斜，附条有客户本人的手写内容
             * jaJP : Body strip is clear, fits snugly on the phone, angle is not skewed, and the strip has handwritten contents of the customer
             * zhCN : 机身附条清晰，且与手机贴合在一起，角度无偏斜，附条有客户本人的手写内容
             */

            private String defLang;
            private String enUS;
            private String jaJP;
            private String zhCN;

            public String getDefLang() {
                return defLang;
            }

            public void setDefLang(String defLang) {
                this.defLang = defLang;
            }

            public String getEnUS() {
                return enUS;
            }

            public void setEnUS(String enUS) {
                this.enUS = enUS;
            }

            public String getJaJP() {
                return jaJP;
            }

            public void setJaJP(String jaJP) {
                this.jaJP = jaJP;
            }

            public String getZhCN() {
                return zhCN;
            }

            public void setZhCN(String zhCN) {
                this.zhCN = zhCN;
            }
        }
    }
}
