/*
 * Holds a list of shift history records together with a separate Count. Each record is a
 * ShiftHistoryBean made of numbers, an account string and time strings. Nothing links Count to the
 * list: getCount() returns what setCount() stored, not ShiftHistory.size(), so Count 42 can sit
 * beside a list of 10. Every value is stored and returned unchanged, with no computation or
 * validation.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

import java.util.List;

public class ShiftNote {

    /**
     * Because the field names are capitalized, the setters assign without this; if a parameter
     * were given the same name, the assignment would set the parameter to itself and leave the
     * field unchanged.
     */
    private int Count;
    private List<ShiftHistoryBean> ShiftHistory;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * Returns the stored list itself, which is null until set, so callers must check for null
     * before iterating.
     */
    public List<ShiftHistoryBean> getShiftHistory() {
        return ShiftHistory;
    }

    public void setShiftHistory(List<ShiftHistoryBean> shiftHistory) {
        ShiftHistory = shiftHistory;
    }

    /**
     * Static nested class, so records can be created without a ShiftNote. None of its twenty
     * fields is derived from the others, so TotalMoney, for instance, is not recomputed from
     * TotalCashIn and TotalCardIn.
     */
    public static class ShiftHistoryBean {

        private String Id;
        /**
         * The money and point fields are doubles and carry binary rounding: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so values shown to users usually need rounding.
         */
        private double LastTotalMoney;
        private double MoneyUp;
        private double MoneyDown;
        private double MoneyShift;
        private double TotalCashIn;
        private double TotalCardIn;
        private double TotalValueIn;
        /**
         * Typed as a double, whereas TotalCount, TotalMember and TotalGift are ints, so only this
         * one of them can hold a fractional value such as 3.5.
         */
        private double TotalCountIn;
        private String UserAccount;
        /**
         * ShiftTime, StartTime and EndTime are plain Strings with no parsing, so comparing or
         * sorting records by time is left to callers.
         */
        private String ShiftTime;
        private int TotalMember;
        private double TotalValueOut;
        private int TotalCount;
        private int TotalGift;
        private double TotalPointIn;
        private double TotalPointOut;
        private double TotalMoney;
        private String StartTime;
        private String EndTime;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public double getLastTotalMoney() {
            return LastTotalMoney;
        }

        public void setLastTotalMoney(double lastTotalMoney) {
            LastTotalMoney = lastTotalMoney;
        }

        public double getMoneyUp() {
            return MoneyUp;
        }

        public void setMoneyUp(double moneyUp) {
            MoneyUp = moneyUp;
        }

        public double getMoneyDown() {
            return MoneyDown;
        }

        public void setMoneyDown(double moneyDown) {
            MoneyDown = moneyDown;
        }

        public double getMoneyShift() {
            return MoneyShift;
        }

        public void setMoneyShift(double moneyShift) {
            MoneyShift = moneyShift;
        }

        public double getTotalCashIn() {
            return TotalCashIn;
        }

        public void setTotalCashIn(double totalCashIn) {
            TotalCashIn = totalCashIn;
        }

        public double getTotalCardIn() {
            return TotalCardIn;
        }

        public void setTotalCardIn(double totalCardIn) {
            TotalCardIn = totalCardIn;
        }

        public double getTotalValueIn() {
            return TotalValueIn;
        }

        public void setTotalValueIn(double totalValueIn) {
            TotalValueIn = totalValueIn;
        }

        public double getTotalCountIn() {
            return TotalCountIn;
        }

        public void setTotalCountIn(double totalCountIn) {
            TotalCountIn = totalCountIn;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(String userAccount) {
            UserAccount = userAccount;
        }

        public String getShiftTime() {
            return ShiftTime;
        }

        public void setShiftTime(String shiftTime) {
            ShiftTime = shiftTime;
        }

        public int getTotalMember() {
            return TotalMember;
        }

        public void setTotalMember(int totalMember) {
            TotalMember = totalMember;
        }

        public double getTotalValueOut() {
            return TotalValueOut;
        }

        public void setTotalValueOut(double totalValueOut) {
            TotalValueOut = totalValueOut;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public int getTotalGift() {
            return TotalGift;
        }

        public void setTotalGift(int totalGift) {
            TotalGift = totalGift;
        }

        public double getTotalPointIn() {
            return TotalPointIn;
        }

        public void setTotalPointIn(double totalPointIn) {
            TotalPointIn = totalPointIn;
        }

        public double getTotalPointOut() {
            return TotalPointOut;
        }

        public void setTotalPointOut(double totalPointOut) {
            TotalPointOut = totalPointOut;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            TotalMoney = totalMoney;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }
    }
}
