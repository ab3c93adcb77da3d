package com.draderel.cashier.assistant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 四则运算(先乘除后加减)
 */
public class CalculatorUtils {
    private static final CalculatorUtils calculator = new CalculatorUtils();
    private static final int SCALE = 10;//除法保留位数

    private String expr;
    private int pos;

    private CalculatorUtils() {
    }

    public static CalculatorUtils getCalculator() {
        return calculator;
    }

    /**
     * 计算表达式, 末尾未输完的运算符/小数点忽略, 无法计算时返回 "0"
     */
    public synchronized String calculate(String expression) {
        if (expression == null) {
            return "0";
        }
        String str = expression.replaceAll("\\s", "").replace("×", "*").replace("÷", "/");
        while (str.length() > 0 && "+-*/.".indexOf(str.charAt(str.length() - 1)) >= 0) {
            str = str.substring(0, str.length() - 1);
        }
        if (str.length() == 0) {
            return "0";
        }
        try {
            expr = str;
            pos = 0;
            BigDecimal result = parseExpression();
            if (pos != expr.length()) {
                return "0";
            }
            return result.toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    private BigDecimal parseExpression() {
        BigDecimal value = parseTerm();
        while (pos < expr.length()) {
            char op = expr.charAt(pos);
            if (op == '+') {
                pos++;
                value = value.add(parseTerm());
            } else if (op == '-') {
                pos++;
                value = value.subtract(parseTerm());
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal parseTerm() {
        BigDecimal value = parseNumber();
        while (pos < expr.length()) {
            char op = expr.charAt(pos);
            if (op == '*') {
                pos++;
                value = value.multiply(parseNumber());
            } else if (op == '/') {
                pos++;
                value = value.divide(parseNumber(), SCALE, RoundingMode.HALF_UP);
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal parseNumber() {
        boolean negative = false;
        if (pos < expr.length() && expr.charAt(pos) == '-') {
            negative = true;
            pos++;
        }
        int start = pos;
        while (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.')) {
            pos++;
        }
        BigDecimal value = new BigDecimal(expr.substring(start, pos));
        return negative ? value.negate() : value;
    }
}
